// Stand-in for an obfuscated Play services type (c5.i_2) that e5.a_2 lists; no registry here
// serves it, and nothing reads its contents.
package c5;

public class i_2 {
}
