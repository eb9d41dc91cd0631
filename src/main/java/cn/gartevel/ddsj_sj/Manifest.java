/*
 * Holds the permission name string constant used by the app's messaging component.
 */
package cn.gartevel.ddsj_sj;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="cn.gartevel.ddsj_sj.permission.JPUSH_MESSAGE" ;
    }
}
