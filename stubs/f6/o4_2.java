// Stand-in for an obfuscated Play services interface (f6.o4_2), which no registry here serves:
// the 13 methods e6.b_2 forwards to its delegate.
package f6;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface o4_2 {
    long a();

    void r(String s);

    void v(String s);

    String g();

    String h();

    String i();

    String j();

    List t(String a, String b);

    Map u(String a, String b, boolean c);

    int q(String s);

    void w(Bundle b);

    void x(String a, String b, Bundle c);

    void s(String a, String b, Bundle c);
}
