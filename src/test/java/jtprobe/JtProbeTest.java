package jtprobe;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.activity.APBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Temporary probe (job-tests helper): which APBActivity codes start. Deleted after use. */
@RunWith(RobolectricTestRunner.class)
public class JtProbeTest {

    static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append('[').append(t).append("]");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    @Test
    public void probe() {
        int[] codes = {1, 2, 10, 116, 120, 130, 32, 25, 700, 1505, 544, 112, 113, 534, 1522, 1305, 202, 203, 35, 17, 5, 4, 40, 21,
                27, 33, 48, 1601, 1602, 2092, 16, 22, 15, 420, 11, 7, 161, 2091, 1510, 117, 1432, 18, 26};
        String only = System.getProperty("jt.codes");
        if (only != null) {
            String[] p = only.split(",");
            codes = new int[p.length];
            for (int i = 0; i < p.length; i++) codes[i] = Integer.parseInt(p[i].trim());
        }
        for (int code : codes) {
            StringBuilder sb = new StringBuilder("JTPROBE " + code + " ");
            try {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), APBActivity.class)
                        .putExtra("whichFragmentToLoad", code);
                APBActivity a = Robolectric.buildActivity(APBActivity.class, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                Fragment f = a.getSupportFragmentManager().findFragmentById(com.zalmevex.apblib.R.id.frag_container);
                sb.append(f == null ? "nofrag" : f.getClass().getName()).append(' ');
                if (f != null && f.getView() != null) texts(f.getView(), sb);
            } catch (Throwable t) {
                sb.append("FAIL ").append(t);
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                sb.append(" ROOT ").append(c);
                for (StackTraceElement e : c.getStackTrace()) {
                    if (e.getClassName().startsWith("com.") || e.getClassName().startsWith("unnamed")) { sb.append(" at ").append(e); break; }
                }
            }
            System.out.println(sb);
        }
    }
}
