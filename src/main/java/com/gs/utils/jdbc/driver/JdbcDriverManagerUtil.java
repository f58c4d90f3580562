/*
 * Finds which classes in a jar implement java.sql.Driver. The static block resolves the
 * java.sql.Driver type once, when the class loads. readDriverList with a path opens the jar as a
 * ZipFile, passes it to the ZipFile overload and closes it afterwards. That overload loads each
 * class entry whose path does not start with java through a URLClassLoader pointed at the jar. It
 * keeps the names whose directly declared interfaces include java.sql.Driver.
 */
package com.gs.utils.jdbc.driver;

import com.gs.utils.io.IOUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class holds static utilities for locating JDBC driver classes in jar
 * files.
 * </p>
 * 
 */
public class JdbcDriverManagerUtil {

	private static Logger logger = Logger
			.getLogger(JdbcDriverManagerUtil.class);

	public static final String JAVA_SQL_DRIVER = "java.sql.Driver";
	private static Type jdbcRootDriverType;
	static {
		try {
			// If this lookup fails, the type stays null and no class can match in readDriverList.
			jdbcRootDriverType = Class.forName(JAVA_SQL_DRIVER);
		} catch (ClassNotFoundException e) {
			logger.error(e);
		}
	}

	public static Type getJdbcRootDriverType() {
		return jdbcRootDriverType;
	}

	/**
	 * This method reads the given jar file and returns the list containing
	 * jdbc driver classes in that jar.
	 * 
	 * @param jarFile
	 * @return
	 */
	public static List<String> readDriverList(String jarFile)
			throws MalformedURLException, IOException {
		ZipFile zipFile = new ZipFile(jarFile);
		try {
			return readDriverList(zipFile);
		} finally {
			zipFile.close();
		}
	}

	/**
	 * This method reads the given jar file and returns the list containing
	 * jdbc driver classes in that jar.
	 * 
	 * @param jarFile
	 * @return
	 */
	public static List<String> readDriverList(ZipFile jarFile)
			throws MalformedURLException {

		List<String> list = new ArrayList<String>();
		// The jar: URL with the trailing !/ makes the loader treat the archive root as its class
		// path.
		URL[] urls = { new URL("jar:file:" + jarFile.getName() + "!/") };
		URLClassLoader urlClassLoader = URLClassLoader.newInstance(urls);
		Enumeration<ZipEntry> zipEntryEnum = (Enumeration<ZipEntry>) jarFile
				.entries();
		if (null != zipEntryEnum) {
			while (zipEntryEnum.hasMoreElements()) {
				ZipEntry entry = zipEntryEnum.nextElement();
				String name = entry.getName();
				// Skips entries that are not classes and any whose path starts with java, such as
				// java/sql/Driver.class; javax/ paths match this prefix too.
				if (!name.endsWith(".class") || name.startsWith("java")) {
					continue;
				}
				// Turns an entry path into a binary class name, so org/x/Drv.class becomes
				// org.x.Drv.
				name = name.replaceAll("\\.class$", "");
				name = name.replaceAll("/", ".");

				try {
					Class<?> clazz = urlClassLoader.loadClass(name);
					// Only interfaces declared directly on the class are checked, so a class that
					// gets Driver only through a superclass is not listed.
					Type[] types = clazz.getGenericInterfaces();
					if (null != types) {
						for (Type type : types) {
							if (type.equals(getJdbcRootDriverType())) {
								list.add(name);
							}
						}
					}
				} catch (ClassNotFoundException e) {
					logger.error(e);
				} catch (NoClassDefFoundError err) {
					logger.error(err.getMessage());
				}
			}
		}
		IOUtil.close(urlClassLoader);
		return list;
	}

	public static void main(String[] args) {
		File f = new File(
				"E:\\SVN_HOME\\MyProjects\\oracle-gui\\trunk\\oracle-gui-1.0"
						+ "\\setup\\app\\libs\\ojdbc14.jar");

		try {
			List<String> l = JdbcDriverManagerUtil.readDriverList(new ZipFile(f));
			System.out.println(l);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ZipException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
