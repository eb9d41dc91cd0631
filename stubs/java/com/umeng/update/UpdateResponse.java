// Stand-in for Umeng's UpdateResponse (the update service can't be had here).
package com.umeng.update;

public class UpdateResponse {
}
