/*
 * Static file helpers for uploads, archives and HTTP responses: finding child entries, joining
 * paths, storing a multipart upload, reading and writing text files, extracting zip archives and
 * streaming a file back as an attachment or inline view. unzipFile picks unzipFileWithCmd or
 * unzipFileWithJava from the os.name property, and findRootDir can then descend into the extracted
 * tree. resolveInside is shared by uploadFile and unzipFileWithJava and throws for any name whose
 * canonical path falls outside the target directory. Text is read and written with the platform
 * default charset.
 */
package com.telverex.common.core.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;
import org.springframework.web.multipart.MultipartFile;

public class FileUtil {
	/**
	 * 获取目录下子文件或者目录
	 *
	 * @param directory
	 * @param subfileName
	 * @return
	 */
	public static File subFileByName(final File directory, final String subfileName) {
		if (directory.exists() && directory.isDirectory()) {
			File[] files = directory.listFiles(new FilenameFilter() {
				public boolean accept(File dir, String name) {
					// Only the entry name is lower-cased, so matching is case-insensitive only
					// when subfileName is given in lower case: "Config.XML" on disk matches
					// "config.xml" but not "Config.XML".
					return StringUtils.equals(name.toLowerCase(), subfileName);
				}
			});
			if (files != null && files.length > 0) {
				return files[0];
			}
		}
		return null;
	}

	/**
	 * 获取App根目录
	 *
	 * @param request
	 * @return
	 */
	public static String getAppRootPath(HttpServletRequest request) {
		return request.getSession().getServletContext().getRealPath("/");
	}

	public static String jointDirectory(Object... dirs) {

		if (dirs != null) {
			// Each element is joined through its string form with the platform separator, e.g.
			// ("a", "b", "c.txt") becomes "a/b/c.txt" on Unix; File normalizes the joined path
			// before getPath returns it.
			File file = new File(StringUtils.join(dirs, File.separator));

			return file.getPath();
		} else {
			return null;
		}
	}

	public static String uploadFile(MultipartFile file, String directory) throws IllegalStateException, IOException {

		File dir = new File(directory);
		if (!dir.exists()) {
			// 创建目录
			dir.mkdirs();
		}
		// 原文件上传
		File newFile = resolveInside(dir, new File(file.getOriginalFilename()).getName());
		// The client-supplied name was cut to its last path segment by getName, and resolveInside
		// throws IOException if the resulting file would still land outside the directory.
		file.transferTo(newFile);
		// 返回文件绝对路径
		return newFile.getAbsolutePath();
	}

	/**
	 * 保存文件
	 *
	 * @param content  字符内容
	 * @param fullpath 文件路径(绝对路径)
	 * @throws IOException
	 */
	public static void saveFile(String content, String fullpath) throws IOException {
		File file = new File(fullpath);
		File pdir = new File(file.getParent());
		// An existing file is deleted and recreated; parent directories are created only when the
		// file does not yet exist.
		if (file.exists()) {
			file.delete();
		} else if (!pdir.exists()) {
			pdir.mkdirs();
		}

		file.createNewFile();
		// 创建文件输出流
		FileWriter fw = new FileWriter(file, false);
		// 创建BufferedWriter对象，使用缓冲字符流写出字符串
		BufferedWriter bw = new BufferedWriter(fw);
		// Closing the BufferedWriter flushes it and closes the underlying FileWriter as well.
		try {
			// 调用底层写的方法，保存字符串内容到文件中
			bw.write(content);
		} finally {
			bw.close();
		}

	}

	/**
	 * 读取文本文件内容
	 *
	 * @param filePath
	 * @return
	 * @throws IOException
	 */
	public static String readFile(String filePath) throws IOException {
		// 创建一个文件对象，用以定位文件
		File file = new File(filePath);
		// 创建一个输入流对象
		FileInputStream fis;
		// 创建一个字节数组，长度为文件大小
		byte[] buf = new byte[Long.valueOf(file.length()).intValue()];
		// 创建一个用于输出读入的文件内容的字符串
		String s;

		// The buffer was sized from file.length() before the stream opened, and the bytes are
		// decoded afterwards as one string.
		fis = new FileInputStream(file);
		try {
			// 将fis中的内容全部读到buf中
			fis.read(buf);
		} finally {
			// 关闭输入流
			fis.close();
		}
		// 将buf中的内容全部放到字符串中
		s = new String(buf);

		return s;
	}

	/**
	 * 获取文件名(相对路径)，不包含后缀名
	 *
	 * @param file
	 * @return
	 */
	public static String getFileName(String file) {
		File f = new File(file);

		String name = f.getName();

		Integer suffixIndex = name.lastIndexOf(".");

		// Requiring an index above zero keeps dot-files whole: ".bashrc" stays ".bashrc", while
		// "dir/report.tar.gz" becomes "report.tar".
		if (suffixIndex > 0) {
			return name.substring(0, suffixIndex);
		} else {
			return name;
		}
	}

	/**
	 * 获取起始根目录
	 * 
	 * @param uncompressDir 解压出的总目录
	 * @param times         向内迭代的层数
	 * @return
	 */
	public static String findRootDir(String uncompressDir, int times) {
		File root = new File(uncompressDir);
		if (!root.exists() || !root.isDirectory()) {
			return null;
		} else {
			// Descends times levels, each into the first subdirectory listFiles returns; times 0
			// yields uncompressDir itself as an absolute path, and a level with no subdirectory
			// yields null.
			while (times-- > 0) {
				File[] subDirs = root.listFiles(new FileFilter() {
					@Override
					public boolean accept(File file) {
						return file.isDirectory();
					}
				});
				if (subDirs == null || subDirs.length == 0) {
					return null;
				}
				root = subDirs[0];
			}
			return root.getAbsolutePath();
		}
	}

	/**
	 * 调用本地解压缩指令解压文件
	 *
	 * @param zippedFile 压缩文件绝对路径
	 * @param uncompress 解压至目录
	 * @return
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public static String unzipFileWithCmd(String zippedFile, String uncompress) throws InterruptedException, IOException {
		File root = new File(uncompress);
		if (!root.exists()) {
			root.mkdirs();
		}
		if (new File(zippedFile).exists()) {
			// An argument array starts unzip directly without a shell; -o overwrites existing
			// files without prompting and -d sets the output directory.
			String[] cmds = {"unzip", "-o", zippedFile.replaceAll(" ", "\\ "), "-d", uncompress.replaceAll(" ", "\\ ")};
			Process process = Runtime.getRuntime().exec(cmds);
			ThreadWatcher threadWatcher = new ThreadWatcher(process);
			threadWatcher.start();
			// A non-zero exit code leads to an attempt to delete the output directory and a null
			// result, so callers treat null as failure.
			int exitCode = threadWatcher.waitFor();
			threadWatcher.exit();
			if (exitCode == 0) {
				return uncompress;
			} else {
				root.delete();
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * 自动兼容本地解压缩指令或者类库解压缩
	 *
	 * @param zippedFile 压缩包完整路径
	 * @param uncompress 解压目录
	 * @return
	 * @throws Exception
	 */
	public static String unzipFile(String zippedFile, String uncompress) throws Exception {
		// 判断当前系统环境
		String osName = System.getProperty("os.name");
		// Any os.name containing "windows" uses the Java extractor; every other system needs an
		// unzip executable on the PATH.
		if (osName.toLowerCase().contains("windows")) {
			return unzipFileWithJava(zippedFile, uncompress);
		} else {
			return unzipFileWithCmd(zippedFile, uncompress);
		}
	}

	/**
	 * 使用java类库解压缩
	 *
	 * @param zippedFile 压缩包完整路径
	 * @param uncompress 解压目录
	 * @return
	 * @throws Exception
	 */
	public static String unzipFileWithJava(String zippedFile, String uncompress) throws Exception {
		File root = new File(uncompress);
		if (!root.exists()) {
			root.mkdirs();
		}
		File zipFile = new File(zippedFile);
		if (zipFile.exists()) {
			FileInputStream fis = null;
			ZipInputStream zis = null;
			try {
				fis = new FileInputStream(zipFile);
				zis = new ZipInputStream(fis, Charset.forName("GBK"));
				byte[] buffer = new byte[1024];
				while (true) {
					ZipEntry zipEntry = zis.getNextEntry();
					if (zipEntry == null) {
						break;
					} else {
						// Each entry name goes through resolveInside, so an entry such as
						// "../x.txt" raises IOException, which the catch below rethrows as a plain
						// Exception carrying only the message.
						File newFile = resolveInside(root, zipEntry.getName());
						if (!zipEntry.isDirectory()) {
							newFile.getParentFile().mkdirs();
							FileOutputStream fos = new FileOutputStream(newFile);
							try {
								int len;
								// read returns -1 at the end of the current entry, not of the
								// archive, so this loop copies exactly one entry.
								while ((len = zis.read(buffer)) != -1) {
									fos.write(buffer, 0, len);
								}
							} finally {
								fos.close();
							}
						} else {
							newFile.mkdirs();
						}
						zis.closeEntry();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new Exception(e.getMessage());
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (zis != null) {
					try {
						zis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return uncompress;
		} else {
			return null;
		}
	}

	private static File resolveInside(File base, String name) throws IOException {
		File target = new File(base, name);
		// Canonical paths resolve ".." and symbolic links, and Path.startsWith compares whole name
		// elements, so "/data/out2" is not inside "/data/out"; base "/data/out" with name
		// "../etc/x" resolves to "/data/etc/x" and is rejected.
		if (!target.getCanonicalFile().toPath().startsWith(base.getCanonicalFile().toPath())) {
			throw new IOException("Path is outside of target directory: " + name);
		}
		return target;
	}

	/**
	 * 对输入流进行加载得到字符串
	 *
	 * @param is
	 * @return
	 */
	public static String loadStream(InputStream is) {
		StringBuilder pageContent = new StringBuilder();
		// The stream is decoded with the platform default charset and is not closed here, so the
		// caller keeps ownership of it.
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		int ch;
		try {
			while ((ch = br.read()) != -1) {
				pageContent.append((char) ch);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new IllegalStateException(e);
		}
		return pageContent.toString();
	}

	/**
	 * 加载输入流内容为字符串
	 *
	 * @param inputStream
	 * @return
	 */
	public static String inputStreamToString(InputStream inputStream) throws IOException {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuffer buffer = new StringBuffer();
		String line = "";
		// readLine strips line terminators and lines are appended with nothing between them, so
		// "a\nb" becomes "ab".
		while ((line = bufferedReader.readLine()) != null) {
			buffer.append(line);
		}

		return buffer.toString();
	}

	/**
	 * 文件下载
	 *
	 * @param response
	 * @param contentType
	 * @param dir
	 * @param filename
	 * @throws IOException
	 */
	public static void downloadFile(HttpServletResponse response, String contentType, String dir, String filename)
			throws IOException {
		// 读取要下载的文件,保存到文件输入流
		FileInputStream in = new FileInputStream(new File(dir, filename));
		// 转换文件名编码
		filename = new String(filename.getBytes(), "ISO8859-1");
		// The name's bytes in the default charset were reread as ISO-8859-1 so each byte maps to
		// one header character; "attachment" asks the browser to save rather than display.
		response.setHeader("Location", filename);
		response.setHeader("Content-Disposition", "attachment; filename=" + filename);
		// 设置文件类型
		response.setContentType(contentType);
		OutputStream out = response.getOutputStream();
		// 创建缓冲区
		byte buffer[] = new byte[1024 * 10];
		int len = 0;
		// 循环将输入流中的内容读取到缓冲区当中
		try {
			while ((len = in.read(buffer)) != -1) {
				// 缓冲区数据输出
				out.write(buffer, 0, len);
			}
			// 关闭文件流
			out.flush();
			out.close();
		} finally {
			in.close();
		}
	}

	/**
	 * 在线预览文件
	 *
	 * @param response
	 * @param contentType
	 * @param dir
	 * @param filename
	 * @throws IOException
	 */
	public static void viewFile(HttpServletResponse response, String contentType, String dir, String filename)
            throws IOException {
        // 读取要预览的文件,保存到文件输入流
        FileInputStream in = new FileInputStream(new File(dir, filename));
        // 转换文件名编码
        filename = new String(filename.getBytes(), "ISO8859-1");
        response.setHeader("Location", filename);
        // Same flow as downloadFile except "inline", which asks the browser to display the file
        // instead of saving it.
        response.setHeader("Content-Disposition", "inline; filename=" + filename);
        // 设置文件类型
        response.setContentType(contentType);
        OutputStream out = response.getOutputStream();
        // 创建缓冲区
        byte buffer[] = new byte[1024 * 10];
        int len = 0;
        // 循环将输入流中的内容读取到缓冲区当中
        try {
            while ((len = in.read(buffer)) != -1) {
                // 缓冲区数据输出
                out.write(buffer, 0, len);
            }
            // 关闭文件流
            out.flush();
            out.close();
        } finally {
            in.close();
        }
    }

	/**
	 *
	 * 搜索符合文件位置的资源
	 * 
	 * @param resourceLocationPattern 资源位置匹配模式，如：classpath*:driven_data2/**
	 * @return
	 * @throws IOException
	 */
    public static Resource[] findResource(String resourceLocationPattern) throws IOException {
		ResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
		Resource[] res = resolver.getResources(resourceLocationPattern);
		return res;
	}

	/**
	 * 文件写出
	 * @param filePath 目录
	 * @param filename 文件名
	 * @param suffix 文件后缀
	 * @param content 文件内容
	 * @throws IOException
	 */
	public static void writeFile(String filePath, String filename, String suffix, String content) throws IOException {

		// 创建目录
		File destFile = new File(filePath, filename + "." + suffix);
		// The target is filePath/filename.suffix, e.g. ("out", "a", "txt") gives out/a.txt; a
		// missing parent is created, and the false flag below truncates any existing file.
		if (!destFile.getParentFile().exists()) {
			destFile.getParentFile().mkdirs();
		}


		FileWriter fileWriter = new FileWriter(destFile, false);
		try {
			// 写入内容
			fileWriter.write(content);
			// 关闭文件流
			fileWriter.flush();
		} finally {
			fileWriter.close();
		}


	}

}
