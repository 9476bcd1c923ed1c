/*
 * Two-level image cache for one root directory. Decoded bitmaps sit in an in-memory cache weighed
 * by their pixel bytes. Files in the root's disk directory are indexed by DiskCache, keyed by the
 * file name derived from each URL. getInstance keeps one shared instance; when a different root is
 * asked for, it clears the old instance and builds a new one. The disk index is filled by a
 * background scan started on construction and again on each clear with a positive flush value, and
 * until that scan finishes, lookups read the file system directly.
 */
package com.uzmap.pkg.network.http;

import android.graphics.Bitmap;

import com.uzmap.pkg.lib.network.FileNames;
import com.uzmap.pkg.lib.network.tools.ImageFetcher;
import com.uzmap.pkg.lib.util.BoundedCache;
import com.uzmap.pkg.lib.util.StringUtil;
import com.uzmap.pkg.uzcore.external.BitmapLoader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapCache extends BoundedCache<String, BitmapCache.CacheEntry> implements ImageFetcher.BitmapStore {

	/**
	 * Record for one cached image: type BITMAP carries a decoded bitmap, while type FILE carries
	 * the local path, an optional thumbnail path and the file's modification time.
	 */
	public static class CacheEntry {

		public static final int BITMAP = 0;

		public static final int FILE = 1;

		public Bitmap bitmap;

		public String local;

		public String localthumbnail;

		public long lastModified;

		public int type;

		public String url;

		public CacheEntry() {
			this(BITMAP);
		}

		public CacheEntry(int type) {
			this.type = type;
		}

		/**
		 * Copies every field into target; the bitmap is passed by reference, so both entries point
		 * at the same Bitmap object.
		 */
		public void copy(CacheEntry target) {
			target.type = this.type;
			target.url = this.url;
			target.local = this.local;
			target.localthumbnail = this.localthumbnail;
			target.bitmap = this.bitmap;
			target.lastModified = this.lastModified;
		}

		public boolean hasThumbnail() {
			return !StringUtil.isEmpty(this.localthumbnail);
		}

		/**
		 * True only when local is set and that file still exists; any exception while checking
		 * counts as missing.
		 */
		public boolean isWell() {
			boolean exists = false;
			try {
				if (local != null) {
					exists = new File(local).exists();
				}
			} catch (Exception ex) {
			}
			return exists;
		}

		/**
		 * Weight used by both caches: a FILE entry or an entry without a bitmap counts as 1, and a
		 * bitmap counts its pixel bytes, e.g. 50 rows of 400 bytes weigh 400 * 50 = 20,000.
		 */
		public int sizeOf() {
			if (type == FILE) {
				return 1;
			}
			if (bitmap != null) {
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
			return 1;
		}

		@Override
		public String toString() {
			// A FILE entry prints its local path, or the default object text when no path is set.
			if (type == BITMAP) {
				return "Bitmap@" + bitmap;
			}
			if (local == null) {
				return super.toString();
			}
			return local;
		}
	}

	/**
	 * Index of the files in the disk directory, keyed by file name.
	 */
	class DiskCache extends BoundedCache<String, CacheEntry> {

		/**
		 * True while a background scan is in progress; lookup then bypasses the index and reads
		 * the file itself.
		 */
		private volatile boolean scanned;

		private Thread scanThread;

		public DiskCache(final String rootDir) {
			// The budget is Integer.MAX_VALUE, and each FILE entry weighs 1.
			super(Integer.MAX_VALUE);
			this.startScan(rootDir);
		}

		/**
		 * Builds a FILE entry from the file on disk, attaches the thumbnail path if thumb/<name>
		 * exists, and records it under key. A missing file returns null and leaves the index
		 * untouched. Synchronized because the scan thread and lookup callers both insert.
		 */
		private synchronized CacheEntry loadEntry(final String key, final File file) {
			if (!file.exists()) {
				return null;
			}
			final CacheEntry entry = new CacheEntry(CacheEntry.FILE);
			entry.local = file.getAbsolutePath();
			entry.lastModified = file.lastModified();
			final File thumbnailFile = thumbnailFile(file);
			if (thumbnailFile.exists()) {
				entry.localthumbnail = thumbnailFile.getAbsolutePath();
			}
			this.put(key, entry);
			return entry;
		}

		/**
		 * Walks only the top level of diskDir, indexing each non-directory file by its name, so
		 * subfolders such as thumb are skipped. A missing directory is created and left empty.
		 */
		private void scanDiskDir() {
			final File file = new File(BitmapCache.this.diskDir);
			if (!file.exists()) {
				file.mkdirs();
				return;
			}
			final File[] listFiles = file.listFiles();
			if (listFiles != null && listFiles.length != 0) {
				for (final File child : listFiles) {
					if (!child.isDirectory()) {
						final String name = child.getName();
						if (!StringUtil.isEmpty(name)) {
							this.loadEntry(name, child);
						}
					}
				}
				return;
			}
		}

		private void startScan(String rootDir) {
			synchronized (this) {
				this.setScanned(true);
				// Each call replaces scanThread. A finishing thread clears the flag only if it is
				// still the current scan, so an older scan ending cannot clear the flag while a
				// newer one is running.
				this.scanThread = new Thread() {
					@Override
					public void run() {
						scanDiskDir();
						synchronized (DiskCache.this) {
							if (scanThread == this) {
								setScanned(false);
							}
						}
					}
				};
				this.scanThread.start();
			}
		}

		/**
		 * Maps the URL to its file name first, because callers pass URLs while the index is keyed
		 * by file names.
		 */
		public CacheEntry lookup(String key) {
			if (key != null) {
				key = keyToFileName(key);
				// while the scan runs, read the file directly
				if (isScanned()) {
					return this.loadEntry(key, new File(diskDir, key));
				}
				return this.get(key);
			}
			return null;
		}

		public CacheEntry store(String key, CacheEntry entry) {
			this.put(keyToFileName(key), entry);
			return entry;
		}

		/**
		 * Empties the index; a positive flushMillis rebuilds it with a new scan, while zero or
		 * negative leaves it empty.
		 */
		public void reset(long flushMillis) {
			this.evictAll();
			if (flushMillis > 0L) {
				this.startScan(BitmapCache.this.rootDir);
			}
		}

		public void setScanned(boolean scanning) {
			this.scanned = scanning;
		}

		@Override
		protected int sizeOfEntry(final String key, final CacheEntry entry) {
			if (entry == null) {
				return 0;
			}
			return entry.sizeOf();
		}

		public boolean isScanned() {
			return this.scanned;
		}
	}

	private static BitmapCache instance;

	static final int memoryCacheSize;
	private String diskDir;
	private DiskCache diskCache;
	private String rootDir;

	static {
		// The cast applies to maxMemory before dividing, giving an eighth of the heap in bytes,
		// e.g. 268,435,456 becomes 33,554,432.
		memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
	}

	private BitmapCache(final String rootDir) {
		super(BitmapCache.memoryCacheSize);
		this.rootDir = rootDir;
		// diskDir must be set before DiskCache is built, because the scan thread started there
		// reads it. It ends with a separator so getDiskPath can append a file name.
		this.diskDir = new File(rootDir, "disk").getAbsolutePath() + File.separator;
		this.diskCache = new DiskCache(rootDir);
		// Any earlier instance is cleared with a flush value of 100 before this one replaces it.
		if (BitmapCache.instance != null) {
			BitmapCache.instance.clear(100L);
			BitmapCache.instance = null;
		}
		BitmapCache.instance = this;
	}

	/**
	 * Maps /root/disk/abc to /root/disk/thumb/abc.
	 */
	public static File thumbnailFile(File file) {
		final String name = file.getName();
		file = file.getParentFile();
		return new File(file + "/thumb/" + name);
	}

	/**
	 * Returns the existing thumbnail path when one is already there. Otherwise it writes the
	 * loaded bitmap at quality 100, as JPEG when the extension is exactly jpg or jpeg and as PNG
	 * otherwise. Returns null when the image cannot be loaded or writing fails, and a failed write
	 * deletes the partial file.
	 */
	public static String createThumbnail(final String path, final String name) {
		final Bitmap bitmap = BitmapLoader.load(path, 1);
		if (bitmap != null) {
			final File thumbnailFile = thumbnailFile(new File(path));
			if (thumbnailFile.exists()) {
				return thumbnailFile.getAbsolutePath();
			}
			final File parentFile = thumbnailFile.getParentFile();
			if (parentFile != null && !parentFile.exists()) {
				parentFile.mkdirs();
			}
			boolean useJpeg = false;
			final String extension = FileNames.extension(name);
			if (!StringUtil.isEmpty(extension) && ("jpg".equals(extension) || "jpeg".equals(extension))) {
				useJpeg = true;
			}
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(thumbnailFile);
				final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
				bitmap.compress(useJpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100,
						bufferedOutputStream);
				bufferedOutputStream.flush();
				bufferedOutputStream.close();
				bitmap.recycle();
			} catch (Exception ex) {
				ex.printStackTrace();
				thumbnailFile.delete();
				return null;
			} finally {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (Exception ignored) {
					}
				}
			}
			return thumbnailFile.getAbsolutePath();
		}
		return null;
	}

	/**
	 * Synchronized so concurrent callers share one instance; the same root returns it, and a
	 * different root clears the old one and builds a new one.
	 */
	public static final synchronized BitmapCache getInstance(final String rootDir) {
		if (BitmapCache.instance != null) {
			if (BitmapCache.instance.isRootDir(rootDir)) {
				return BitmapCache.instance;
			}
			BitmapCache.instance.clear(100L);
		}
		return BitmapCache.instance = new BitmapCache(rootDir);
	}

	public static String keyToFileName(final String key) {
		return FileNames.toKey(key);
	}

	private boolean isRootDir(final String dir) {
		return rootDir.equals(dir);
	}

	@Override
	public Bitmap getBitmap(final String url) {
		// The memory lookup uses the raw URL as key, unlike the disk index, which uses the derived
		// file name.
		final CacheEntry entry = this.get(url);
		if (entry != null) {
			return entry.bitmap;
		}
		return null;
	}

	@Override
	public CacheEntry putFile(final String url, final CacheEntry entry) {
		// Only FILE entries go to the disk index; a BITMAP entry yields null and is not stored.
		if (entry.type == CacheEntry.BITMAP) {
			return null;
		}
		return this.diskCache.store(url, entry);
	}

	public CacheEntry addFile(final String url, final String local, final String localThumbnail) {
		final CacheEntry cacheEntry = new CacheEntry(CacheEntry.FILE);
		cacheEntry.url = url;
		cacheEntry.local = local;
		cacheEntry.localthumbnail = localThumbnail;
		return this.putFile(url, cacheEntry);
	}

	@Override
	public void clear(final long flushMillis) {
		this.evictAll();
		this.diskCache.reset(flushMillis);
	}

	@Override
	public void putBitmap(final String url, final Bitmap bitmap) {
		final CacheEntry cacheEntry = new CacheEntry(CacheEntry.BITMAP);
		cacheEntry.url = url;
		cacheEntry.bitmap = bitmap;
		this.put(url, cacheEntry);
	}

	@Override
	protected int sizeOfEntry(final String key, final CacheEntry entry) {
		if (entry == null) {
			return 0;
		}
		return entry.sizeOf();
	}

	@Override
	public CacheEntry getFile(final String url) {
		return this.diskCache.lookup(url);
	}

	@Override
	public String getDiskPath(final String url) {
		return this.diskDir + BitmapCache.keyToFileName(url);
	}
}
