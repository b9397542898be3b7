// Stand-in for Luban 1.1.x (top.zibin.luban), not served: names the compressed file after the source path.
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
