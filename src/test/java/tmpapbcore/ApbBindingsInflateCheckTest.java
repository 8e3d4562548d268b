package tmpapbcore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApbBindingsInflateCheckTest {
    @Test
    public void inflateAll() throws Exception {
        Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(ctx);
        List<String> failures = new ArrayList<>();
        int ok = 0;
        try (BufferedReader r = new BufferedReader(new FileReader("/tmp/apbcore/bindclasses.txt"))) {
            String name;
            while ((name = r.readLine()) != null) {
                try {
                    Class<?> c = Class.forName("com.zalmevex.apblib.databinding." + name);
                    Method m;
                    try {
                        m = c.getMethod("inflate", LayoutInflater.class);
                        m.invoke(null, inflater);
                    } catch (NoSuchMethodException e) {
                        m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                        m.invoke(null, inflater, new LinearLayout(ctx));
                    }
                    ok++;
                } catch (Throwable t) {
                    Throwable c = t;
                    while (c.getCause() != null) c = c.getCause();
                    failures.add(name + ": " + c);
                }
            }
        }
        StringBuilder sb = new StringBuilder("ok=" + ok + " failed=" + failures.size() + "\n");
        for (String f : failures) sb.append(f).append('\n');
        java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/apbcore/inflate-result.txt"), sb.toString().getBytes());
    }
}
