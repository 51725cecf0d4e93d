/*
 * Holds ImageCacheData entries in one synchronized Hashtable keyed by strings. URL keys are used
 * as given, while Integer ids and Bitmaps become the decimal string of the id or of the bitmap's
 * hashCode. All three kinds of key therefore share one key space, so a digits-only URL and an id
 * with the same digits reach the same entry.
 */
package com.synera.api;

import android.graphics.Bitmap;

import com.synera.api.logging.LDLog;

import java.util.Hashtable;

public class ImageCache {

	public final Hashtable cache = new Hashtable();
	
	public synchronized void add(String url,ImageCacheData data)
	{
		LDLog.w("Add using url: " + url);
		cache.put(url, data);
	}
	
	public synchronized ImageCacheData get(String url)
	{
		// A missing key yields null, which is logged before being returned; a null url makes
		// Hashtable throw NullPointerException.
		ImageCacheData data = (cache.get(url) == null ? null : (ImageCacheData)cache.get(url));
		if(data == null){
			LDLog.w("Can not find " + url);
		}
		return data;
	}
	
	public synchronized ImageCacheData remove(String url)
	{
		return (ImageCacheData)cache.remove(url);
	}
	
	public synchronized ImageCacheData remove(int id)
	{
		return (ImageCacheData)cache.remove(String.valueOf(id));
	}
	
	public synchronized ImageCacheData remove(Bitmap bm)
	{
		// Uses the same hashCode-derived key as add(Bitmap, ...), so it removes whatever entry is
		// stored under that number, including one added by Integer id.
		int id = bm.hashCode();
		return (ImageCacheData)cache.remove(String.valueOf(id));
	}
	
	public synchronized void add(Integer id,ImageCacheData data)
	{
		cache.put(String.valueOf(id), data);
	}
	
	public synchronized ImageCacheData get(Integer id)
	{
		return (cache.get(String.valueOf(id)) == null ? null : (ImageCacheData)cache.get(String.valueOf(id)));
	}
	
	public synchronized ImageCacheData get(Bitmap bm)
	{
		int id = bm.hashCode();
		return (cache.get(String.valueOf(id)) == null ? null : (ImageCacheData)cache.get(String.valueOf(id)));
	}
	
	public synchronized void add(Bitmap bm,ImageCacheData data)
	{
		int id = bm.hashCode();
		cache.put(String.valueOf(id), data);
	}
	
	public synchronized void add(Object object ,ImageCacheData data){
		
		if(object instanceof String){
			add((String)object,data);
		}else if(object instanceof Bitmap){
			add((Bitmap)object,data);
		}else {
			// Anything that is neither a String nor a Bitmap is cast to Integer, so other types
			// throw ClassCastException; a null object reaches this branch and is stored under the
			// key "null".
			add((Integer) object,data);
		}
	}

}
