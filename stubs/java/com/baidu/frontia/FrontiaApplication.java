// Stand-in for Baidu Frontia's FrontiaApplication (the service can't be had here): a plain Application.
package com.baidu.frontia;

public class FrontiaApplication extends android.app.Application {
}
