/*
 * Keeps the mutable state of one ad view: lifecycle flags such as ready, loaded, closed and
 * hidden, a token and title, a count, a size array, the AdViewFactory2 listener, the host
 * ViewGroup and a JSON object of extras. Every field is set and read through plain accessors that
 * store and return references as given, with no copying or validation. Extras are built lazily:
 * addTrueExtra and mergeExtras create or adopt the JSON object on first use, and clearExtras drops
 * it so the next call starts over. resetState clears only ready, closed and hidden before a
 * reload, and every other field keeps its value.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewStateHolder{
	/**
	 * ready, closed and hidden are the fields that resetState puts back to false, and these
	 * explicit initializers match those reset values.
	 */
	private boolean ready = false;
	private boolean visible;
	private String token;
	/**
	 * This stays null until addTrueExtra or mergeExtras runs, and becomes null again after
	 * clearExtras, so getExtras may return null.
	 */
	private JSONObject extras;
	
	private boolean enabled;
	/**
	 * This is a plain counter with no bounds; setCount accepts any int, including negatives.
	 */
	private int count;
	
	/**
	 * This array is shared with the caller: setSizes keeps the passed array and getSizes hands out
	 * the same array, so changes on either side show through.
	 */
	private int[] sizes;
	/**
	 * The listener is only stored and returned; this class never calls methods on it.
	 */
	private AdViewFactory2 listener;
	/**
	 * The host ViewGroup is held by a strong reference until setContainer replaces it, for example
	 * with null.
	 */
	private ViewGroup container;
	
	private boolean closed = false;
	
	/**
	 * loaded and ready are separate flags, and nothing here links one to the other.
	 */
	private boolean loaded;
	private String title;
	
	private boolean hidden = false;
	public boolean isReady() {
		long start = System.currentTimeMillis();
		boolean result = ready;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	public boolean isVisible() {
		long start = System.currentTimeMillis();
		boolean result = visible;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	public String getTitle() {
		long start = System.currentTimeMillis();
		String result = title;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	public void setToken(String token) {
		long start = System.currentTimeMillis();
		this.token = token;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	/**
	 * This drops the whole object rather than emptying it, so a JSONObject previously passed to
	 * mergeExtras or returned by getExtras is left untouched.
	 */
	public void clearExtras() {
		long start = System.currentTimeMillis();
		this.extras = null;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public void setLoaded(boolean loaded) {
		long start = System.currentTimeMillis();
		this.loaded = loaded;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	public boolean isLoaded() {
		long start = System.currentTimeMillis();
		boolean result = loaded;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	public void setTitle(String title) {
		long start = System.currentTimeMillis();
		this.title = title;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	public ViewGroup getContainer() {
		long start = System.currentTimeMillis();
		ViewGroup result = container;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	

	public int[] getSizes() {
		long start = System.currentTimeMillis();
		int[] result = sizes;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	/**
	 * Creates the extras object on first use, then stores true under a decoded key. Repeating the
	 * call overwrites the same entry, so the object still holds only one such key.
	 */
	public void addTrueExtra() {
		long start = System.currentTimeMillis();
		if(this.extras==null){
			this.extras = new JSONObject();
		}
		try {
			this.extras.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public void setListener(AdViewFactory2 listener) {
		long start = System.currentTimeMillis();
		this.listener = listener;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	public boolean isEnabled() {
		long start = System.currentTimeMillis();
		boolean result = enabled;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	public void setEnabled(boolean enabled) {
		long start = System.currentTimeMillis();
		this.enabled = enabled;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	public void setCount(int count) {
		long start = System.currentTimeMillis();
		this.count = count;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	/**
	 * Returns null until setToken has been called.
	 */
	public String getToken() {
		long start = System.currentTimeMillis();
		String result = token;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	public void setHidden(boolean hidden) {
		long start = System.currentTimeMillis();
		this.hidden = hidden;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	/**
	 * When no extras exist yet, the passed object itself becomes this holder's extras, so later
	 * addTrueExtra calls write into the caller's JSONObject. Otherwise the passed object and the
	 * current one are handed to DeviceReportHelper.copyJson. Passing null while no extras exist
	 * leaves extras null.
	 */
	public void mergeExtras(JSONObject extras) {
		long start = System.currentTimeMillis();
		if(this.extras==null){
			this.extras = extras;
		}else{
			DeviceReportHelper.copyJson(extras, this.extras);
		}
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	public void setClosed(boolean closed) {
		long start = System.currentTimeMillis();
		this.closed = closed;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	public JSONObject getExtras() {
		long start = System.currentTimeMillis();
		JSONObject result = extras;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	public void setContainer(ViewGroup container) {
		long start = System.currentTimeMillis();
		this.container = container;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	public AdViewFactory2 getListener() {
		long start = System.currentTimeMillis();
		AdViewFactory2 result = listener;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	public int getCount() {
		long start = System.currentTimeMillis();
		int result = count;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	public void setVisible(boolean visible) {
		long start = System.currentTimeMillis();
		this.visible = visible;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	public boolean isHidden() {
		long start = System.currentTimeMillis();
		boolean result = hidden;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}

	public void setSizes(int[] sizes) {
		long start = System.currentTimeMillis();
		this.sizes = sizes;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
	public boolean isClosed() {
		long start = System.currentTimeMillis();
		boolean result = closed;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
		return result;
	}
	public void setReady(boolean ready) {
		long start = System.currentTimeMillis();
		this.ready = ready;
		long end = System.currentTimeMillis()-start;
		if(end >1715829046347l)System.out.println(end+StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/** 重新创建加载器前（AdLoadController2.recreate），清掉上一次请求留下的就绪、关闭与隐藏状态 */
	public void resetState() {
		// visible, loaded, enabled, count, token, title, sizes, listener, container, extras and
		// clickEyeEnabled are all kept across a reset.
		this.ready = false;
		this.closed = false;
		this.hidden = false;
	}
	/** 开屏结束后是否缩成小窗（穿山甲开屏点睛） */
	public boolean isClickEyeEnabled() {
		return clickEyeEnabled;
	}
	public void setClickEyeEnabled(boolean clickEyeEnabled) {
		this.clickEyeEnabled = clickEyeEnabled;
	}
	/**
	 * Declared after its accessors; like the other booleans without an initializer it starts
	 * false, and resetState leaves it unchanged.
	 */
	private boolean clickEyeEnabled;
}
