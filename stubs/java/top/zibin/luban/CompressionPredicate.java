// Stand-in for Luban's filter: decides whether an image is compressed or handed on as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
