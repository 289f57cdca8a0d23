/*
 * Unpacks a zip archive into a folder, and packs files or folder trees into a new zip. Extraction
 * first clears the old files under the output folder. It then checks each entry path with
 * resolveEntry so that nothing lands outside that folder, and makes the created folders open to
 * all users. Packing opens one ZipOutputStream per call and hands each source to a recursive
 * private helper, which names entries relative to the source's parent, so each source keeps its
 * own top-level name inside the archive.
 */
package com.cyvozo.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip解压类
 */

public class ZipUtils {

    /**
     * Used when reading the archive and when copying source files into a zip; extraction writes
     * through its own 8192-byte buffers.
     */
    private static final int BUFFER_SIZE = 6 * 1024; // 缓冲区大小

    /**
     * 解压Zip包
     *
     * @param zipFileString 待解压zip文件
     * @param outPathString 输出路径
     * @throws Exception
     */
    public static void UnZipFolder(String zipFileString, String outPathString) throws Exception {
        long t1 = System.currentTimeMillis();
        ZipInputStream inZip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFileString), BUFFER_SIZE));
        File file = new File(outPathString);
        // Clears old files under the output path before extracting; deleteFile removes only files,
        // so any existing subfolders stay and mkdirs leaves them as they are.
        ZipUtils.deleteFile(file);
        file.mkdirs();
        // Passing false for ownerOnly grants each permission to every user, not just the owner.
        file.setReadable(true, false);
        file.setWritable(true, false);
        file.setExecutable(true, false);

        ZipEntry zipEntry;
        String szName;
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveEntry(file, outPathString + File.separator + szName);
                folder.mkdirs();
                folder.setReadable(true, false);
                folder.setWritable(true, false);
                folder.setExecutable(true, false);

            } else {
                File file1 = resolveEntry(file, outPathString + File.separator + szName);
                // Parent folders are created here because an archive may list a file before its
                // directory entry, or with no directory entry at all.
                file1.getParentFile().mkdirs();
                file1.createNewFile();
                file1.setReadable(true, false);
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file1);
                BufferedOutputStream outWrite = new BufferedOutputStream(out, 8192);
                // 读取（字节）字节到缓冲区
                int len;
                // 缓冲区
                byte[] buffer = new byte[8192];
                try {
                    // read returns -1 at the end of the current entry, not at the end of the
                    // archive, so this loop copies exactly one entry.
                    while ((len = inZip.read(buffer)) != -1) {
                        // 从缓冲区（0）位置写入（字节）字节
                        outWrite.write(buffer, 0, len);
                    }
                } finally {
                    outWrite.flush();
                    try {
                        // Forces the bytes to disk before the stream is closed; a failed sync is
                        // ignored, so the entry still counts as written.
                        out.getFD().sync();
                    } catch (IOException e) {
                    }
                    outWrite.close();
                }
            }
        }
        inZip.close();
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links. With base /data/out, the path
     * /data/out/../evil resolves to /data/evil and throws. The added separator also stops
     * /data/outside/x from matching the prefix /data/out. Returns the unresolved File for writing.
     */
    private static File resolveEntry(File baseDir, String path) throws IOException {
        File target = new File(path);
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target dir: " + path);
        }
        return target;
    }

    /**
     * 删除某个文件
     *
     * @param file 文件路径
     */
    public static void deleteFile(File file) {
        // Walks the tree depth first and removes only regular files; directories, including file
        // itself, are left in place and empty.
        if (file.exists()) {                    // 判断文件是否存在
            if (file.isDirectory()) {            // 判断是否是文件夹
                File[] files = file.listFiles(); // 声明目录下所有的文件 files[];

                for (File file1 : files) { // 遍历目录下所有的文件
                    deleteFile(file1);                // 把每个文件用这个方法进行迭代
                }
            } else if (file.isFile()) {         // 判断是否是文件
                file.delete();                   // 删除文件
            }
        }
    }

    /**
     * 压缩多个文件
     *
     * @param srcFiles 源文件
     * @param descFile 目标文件
     */
    public static void zipFile(List<File> srcFiles, File descFile) throws IOException {
        if (descFile.isFile() && descFile.exists())
            descFile.delete();
        ZipOutputStream zos = null;
        // Each source is zipped relative to its own parent, so sources from different folders keep
        // just their own names as top-level entries.
        zos = new ZipOutputStream(new FileOutputStream(descFile));
        for (int i = 0; i < srcFiles.size(); i++) {
            zipFile(srcFiles.get(i).getParent() + File.separator,
                    srcFiles.get(i).getName(), zos);
        }
        zos.finish();
        zos.close();
    }

    /**
     * 压缩单个文件
     *
     * @param srcFile  源文件
     * @param descFile 目标文件
     */
    public static void zipFile(File srcFile, File descFile) throws IOException {
        if (descFile.isFile() && descFile.exists())
            descFile.delete();
        ZipOutputStream zos = null;
        zos = new ZipOutputStream(new FileOutputStream(descFile));
        zipFile(srcFile.getParent() + File.separator, srcFile.getName(), zos);
        zos.finish();
        zos.close();
    }

    /**
     * Writes one file, or recurses into a folder, naming each entry by fileName, which is the path
     * relative to folder. Zipping /a/b that holds c.txt gives the entry b/c.txt. An empty folder
     * /a/e gives a single entry, e followed by the platform separator.
     */
    private static void zipFile(String folder, String fileName, ZipOutputStream zipStream) throws IOException {
        if(zipStream == null){
            return ;
        }
        File file = new File(folder, fileName);
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(fileName);
            FileInputStream inputStream = new FileInputStream(file);
            zipStream.putNextEntry(zipEntry);
            byte[] bytes = new byte[BUFFER_SIZE];
            while (true) {
                int length = inputStream.read(bytes);
                if (length == -1) {
                    break;
                }
                zipStream.write(bytes, 0, length);
            }
            inputStream.close();
            zipStream.closeEntry();
        } else {
            // list returns null when the path is not a readable directory, and that case also goes
            // to the empty-folder branch.
            String fileList[] = file.list();
            // 如果没有子文件，则添加进去即可
            if (fileList == null || fileList.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                zipStream.putNextEntry(zipEntry);
                zipStream.closeEntry();
            } else {
                // 如果有子文件，遍历子文件
                for (int i = 0; i < fileList.length; i++) {
                    // Child names are joined with "/", the separator zip paths use, while folder
                    // stays the same base at every level.
                    zipFile(folder, fileName + "/" + fileList[i], zipStream);
                }
            }
        }

    }
}
