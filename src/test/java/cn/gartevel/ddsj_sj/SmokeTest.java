package cn.gartevel.ddsj_sj;

import static org.junit.Assert.*;

import android.widget.TextView;
import cn.gartevel.ddsj_sj.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void main() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        TextView t = (TextView) a.findViewById(R.id.tv_title);
        assertEquals("抢", t.getText().toString());
    }
}
