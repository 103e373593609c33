/*
 * Writes and reads a u.aly.cr union: a() writes union.c.a() and then has the union write itself,
 * while b() reads a short and rebuilds union.b and union.c from it.
 */
package unnamed;

public final class UnionStandardScheme extends u.aly.dr {

  private UnionStandardScheme() {}

  UnionStandardScheme(byte b) {
    this();
  }

  @Override
  public void a(u.aly.dg oprot, u.aly.ch struct) throws u.aly.dh {
    u.aly.cr union = (u.aly.cr) struct;
    if (union.i() == null || union.j() == null) throw new u.aly.dh("Cannot write a TUnion with no set value!");
    oprot.a(union.c.a());
    union.d(oprot);
  }

  @Override
  public void b(u.aly.dg iprot, u.aly.ch struct) throws u.aly.cn_2 {
    u.aly.cr union = (u.aly.cr) struct;
    // Both fields are cleared first, so c stays null whenever union.a returns null or the read
    // throws.
    union.c = null;
    union.b = null;
    short f = iprot.v();
    union.b = union.a(iprot, f);
    if (union.b != null) {
      union.c = union.b(f);
    }
  }
}
