/*
 * Adapts a non-null o4_2 to the c_2 type by passing each overridden call, with its arguments and
 * result unchanged, to that single wrapped instance.
 */
package e6;

import android.os.Bundle;

import f6.o4_2;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class b_2 extends c_2 {
  public final o4_2 a;

  public b_2(o4_2 delegate) {
    // A null delegate throws NullPointerException here with the message "null reference", so a
    // forwarded call never meets a null field.
    Objects.requireNonNull(delegate, "null reference");
    this.a = delegate;
  }

  @Override
  public final long a() {
    return this.a.a();
  }

  @Override
  public final void r(String s) {
    this.a.r(s);
  }

  @Override
  public final void v(String s) {this.a.v(s);}

  @Override
  public final String g() {
    return this.a.g();
  }

  @Override
  public final String h() {
    return this.a.h();
  }

  @Override
  public final String i() {
    return this.a.i();
  }

  @Override
  public final String j() {
    return this.a.j();
  }

  @Override
  public final List t(String a, String b) {
    return this.a.t(a, b);
  }

  @Override
  public final Map u(String a, String b, boolean c) {
    return this.a.u(a, b, c);
  }

  @Override
  public final int q(String s) {
    return this.a.q(s);
  }

  @Override
  public final void w(Bundle b) {
    this.a.w(b);
  }

  @Override
  public final void x(String a, String b, Bundle c) {
    this.a.x(a, b, c);
  }

  /**
   * Each of s and x passes on to the o4_2 method of the same name, keeping the argument order.
   */
  @Override
  public final void s(String a, String b, Bundle c) {
    this.a.s(a, b, c);
  }
}
