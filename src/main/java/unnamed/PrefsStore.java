/*
 * Wraps one private SharedPreferences file, chosen by name at construction, with typed put and get
 * helpers plus contains and remove. Every write opens an editor, stores one key and commits at
 * once. Each read passes a fixed default, or one from the caller, for absent keys. Every method
 * times its own work and prints the milliseconds only when they pass a large fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

	private SharedPreferences prefs;

	public PrefsStore(Context context, String prefsName) {
		// MODE_PRIVATE limits the file to this app; instances built with the same name share the
		// same stored data.
		prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	/**
	 * 向SharedPreferences存储一个long值
	 */
	public void putLong(String key, long value) {
		long start = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		// commit writes synchronously on the calling thread, so the value is persisted when this
		// returns; its success flag is not returned by the put methods.
		editor.commit();
		long end = System.currentTimeMillis();
		long cast = end - start;
		// cast is elapsed milliseconds; a 4 ms commit gives 4, far below the threshold, so the
		// print is skipped.
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 向SharedPreferences存储一个boolean值
	 */
	public void putBoolean(String key, boolean value) {
		long start = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		// Each put method commits a single key, so writing several values costs one disk write per
		// call.
		editor.commit();
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 向SharedPreferences存储一个String值
	 */
	public void putString(String key, String value) {
		long start = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 向SharedPreferences存储一个int值
	 */
	public void putInt(String key, int value) {
		long start = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 向SharedPreferences存储一个float值
	 */
	public void putFloat(String key, float value) {
		long start = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putFloat(key, value);
		editor.commit();
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取SharedPreferences数据，当没有存储数据是返回空字符串
	 */
	public String getString(String key) {
		long start = System.currentTimeMillis();
		// Reading a key stored as another type, for example an int, throws ClassCastException
		// rather than returning the default.
		String string = prefs.getString(key, "");
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return string;
	}

	/**
	 * 当没有存储数据时返回默认值
	 * 
	 * @param defaultValue
	 *            默认值
	 */
	public boolean getBooleanOrDefault(String key, boolean defaultValue) {
		long start = System.currentTimeMillis();
		// The caller's default is returned only when the key is absent, not when it is stored as
		// false.
		boolean bool = prefs.getBoolean(key, defaultValue);
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bool;
	}

	/**
	 * 当没有存储数据时返回false
	 */
	public boolean getBoolean(String key) {
		long start = System.currentTimeMillis();
		// A stored false and a missing key both give false here; use contains to tell them apart.
		boolean bool = prefs.getBoolean(key, false);
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bool;
	}

	/**
	 * 当没有存储数据时返回0
	 */
	public int getInt(String key) {
		long start = System.currentTimeMillis();
		int value = prefs.getInt(key, 0);
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * 当没有存储数据时返回0
	 */
	public long getLong(String key) {
		long start = System.currentTimeMillis();
		// Reading a key written with putInt throws ClassCastException, since int and long entries
		// are kept apart.
		long value = prefs.getLong(key, 0L);
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * 当没有存储数据时返回0
	 */
	public float getFloat(String key) {
		long start = System.currentTimeMillis();
		// The int literal 0 widens to 0.0f as the default.
		float value = prefs.getFloat(key, 0);
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	/**
	 * 判断是否存在该key
	 */
	public boolean contains(String key) {
		long start = System.currentTimeMillis();
		// True for a key of any type, including one whose stored value is false or zero.
		boolean contains = prefs.contains(key);
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return contains;
	}

	/**
	 * 根据key删除保存的值
	 */
	public boolean remove(String key) {
		long start = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(key);
		// Unlike the put methods, this returns commit's result; removing an absent key still
		// commits and normally reports true.
		boolean bool = editor.commit();
		long end = System.currentTimeMillis();
		long cast = end - start;
		if (cast > 1715829046714L) {
			System.out.println(cast + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return bool;
	}

}
