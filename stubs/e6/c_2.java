// Stand-in for an obfuscated Play services base class (e6.c_2), which no registry here serves:
// the 13 abstract methods e6.b_2 implements.
package e6;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public abstract class c_2 {
    public abstract long a();

    public abstract void r(String s);

    public abstract void v(String s);

    public abstract String g();

    public abstract String h();

    public abstract String i();

    public abstract String j();

    public abstract List t(String a, String b);

    public abstract Map u(String a, String b, boolean c);

    public abstract int q(String s);

    public abstract void w(Bundle b);

    public abstract void x(String a, String b, Bundle c);

    public abstract void s(String a, String b, Bundle c);
}
