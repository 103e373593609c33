/*
 * Factory whose b() returns a new UnionStandardScheme on every call; the byte argument of the
 * public constructor is ignored.
 */
package unnamed;

public final class UnionSchemeFactory implements u.aly.dp {

  private UnionSchemeFactory() {}

  public UnionSchemeFactory(byte b) {
    this();
  }

  @Override
  public u.aly.do_ b() {
    return new UnionStandardScheme((byte) 0);
  }

}
