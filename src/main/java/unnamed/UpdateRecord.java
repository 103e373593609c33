/*
 * Plain holder of a path, MD5, URL and forced flag, with no behavior.
 */
package unnamed;

final class UpdateRecord {

    String path;

    String md5;

    String url;

    boolean forced;
}
