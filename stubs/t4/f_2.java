// Stand-in for an obfuscated Play services options type (t4.f_2) that e5.a_2 accepts; no registry
// here serves it, and nothing reads its contents.
package t4;

public class f_2 {
}
