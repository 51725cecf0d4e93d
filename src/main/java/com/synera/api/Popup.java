/*
 * Holds the content of a map popup and renders it into a Bitmap in one of three styles. The simple
 * style is a text bubble that grows with its wrapped text, the default style a fixed-size card
 * with title, subtitle, highlight band, image and contact lines, and the image style a bare image.
 * Images come from a resource, decoded and downsampled at once, or from a URL, which getImage
 * hands to a PopupImageLoader thread while returning null. createPopup pulls images through
 * getImage, and every text setter also sets requireReload.
 */
package com.synera.api;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextPaint;

import app.mapdraw.PopupImageLoader;

public class Popup {
	
	/**
	 * Values for resourceType, which getImage reads to choose between no image, a resource decode
	 * and a URL load.
	 */
	public static final short RESOURCE_NO_IMG = 0;
	public static final short RESOURCE_RESOURCEID = 1;
	public static final short RESOURCE_URL = 2;
	public static final int POPUP_STYLE_SIMPLE = 0;
	public static final int POPUP_STYLE_DEFAULT = 1;
	public static final int POPUP_STYLE_IMAGE = 2;
	public String title = "No title";
	public String subtitle = "No subtitle";
	public String text = "No content...";
	public String warning = "no highlight text";
	public String email = "-";
	public String link = "-";
	public String tel = "-";
	public Resources resources;
	public int imageResourceId;
	public String imageUrl = "https://static.example/popup_noimg.png";
	public Bitmap image;
	public PopupImageLoader imageLoader;
	public boolean requireReload = true;
	public short animationState = 0;
	public boolean doRecycle = true;
	/**
	 * createPopup takes its size from its arguments, not from these fields.
	 */
	public static final int AUTO_WIDTH = -1;
	public static final int AUTO_HEIGHT = -1;
	public int width = AUTO_WIDTH;
	public int height = AUTO_HEIGHT;
	public int minZoom = 1;
	public int maxZoom = 20;
	public boolean allowMultiple = false;
	public float[] highlightBoxColor;
	/**
	 * Defaults to URL loading, so a popup built from Resources without setImage(res, id) starts a
	 * loader thread on its first getImage.
	 */
	public short resourceType = RESOURCE_URL;
	public IPopupListener listener;
	public int popupStyle = POPUP_STYLE_SIMPLE;
	public PointF offset = new PointF(0, 0);
	
	public Popup(Resources res){
		resources = res;
	}
	
	public Popup(Resources res, String title){
		resources = res;
		this.title = title;
	}
	
	public Popup(Resources res, String title, String text){
		resources = res;
		this.title = title;
		this.text = text;
	}
	
	/**
	 * Leaves resources null, so getImage returns null whenever it has to reload; once this bitmap
	 * is recycled the image style falls back to a 1x1 bitmap.
	 */
	public Popup(Bitmap bmp){
		popupStyle = Popup.POPUP_STYLE_IMAGE;
		image = bmp;
	}
	
	/**
	 * Grows index until the prefix text[0, index) is at least width wide, the string ends, or a
	 * newline is met after the first character. If the text does not fit, index-3 characters are
	 * kept and "..." added: with 11 characters of which the first 8 reach the width, index is 8,
	 * --index gives 7 and substring(0, 5) plus "..." is returned. An empty string is returned
	 * unchanged.
	 */
	public static String ellipsize(String text, int width, TextPaint tp)
    {
		int index = 0;
		while (Layout.getDesiredWidth(text, 0, index,tp) < width) {
			index++;
			if(index >= text.length())
				break;
			short charAt = (short) text.charAt(index); 
			if(charAt == '\n'){
				index+= 1;
				break;
			}
		}
		
		if(index < text.length())
        	text = text.substring(0, Math.max(0, --index-2))+"...";
		
	    return text;
		
    }
	
	

	/**
	 * Doubles the sample size while both halved dimensions still exceed the request, so the decode
	 * stays at least as large as asked. E.g. 4000x3000 for 500x500: halves 2000 and 1500 give 2,
	 * then 4, and at 4 the height 1500/4=375 is not above 500, so 4 is returned for a 1000x750
	 * decode.
	 */
	public int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        
        if (height <= reqHeight && width <= reqWidth) {
            return 1;
        }

        // Double the sample size while both halved dimensions still exceed the requested size
        final int halfHeight = height / 2;
        final int halfWidth = width / 2;
        while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
	
	/**
	 * Returns a new bitmap for the simple and default styles, the held image for the image style,
	 * and null for any other popupStyle value.
	 */
	public Bitmap createPopup(int width, int height, IRequestRender owner) {
		
		if(popupStyle == POPUP_STYLE_SIMPLE){
		    TextPaint popupPaint = new TextPaint();
			popupPaint.setARGB(255, 34, 34, 34);
			popupPaint.setTextSize(35);
			popupPaint.setTextAlign(Paint.Align.LEFT);
			popupPaint.setFakeBoldText(false);
			popupPaint.setColor(Color.BLACK);
			
			// First pass only measures: 50 px plus 50 per wrapped line. Two lines give 150, so for
			// width 400 the bitmap is 420x325, the body ends at 235 and the tip at 305.
			int boxHeight = 50;
			String showtext = text;
			int index = 0;
			while(showtext.length()!=0)
	    	{
				index = 0;
				// Wraps at width-60; a newline after the first character ends the line just past
				// it, so the newline stays on that line.
				while (Layout.getDesiredWidth(showtext, 0, index, popupPaint) < width-60) {
					index++;
					if(index >= showtext.length())
						break;
					short charAt = (short) showtext.charAt(index); 
					if(charAt == '\n'){
						index+= 1;
						break;
					}
				}	
				showtext = showtext.substring(index);
				boxHeight+=50;
			}
			
			Bitmap popup = Bitmap.createBitmap(width+20, boxHeight+175, Bitmap.Config.ARGB_4444);
			Canvas canvas = new Canvas(popup);  
			popup.eraseColor(0);
			Paint paintPopBubble = new Paint();
			paintPopBubble.setColor(Color.WHITE);	
			paintPopBubble.setStyle(Paint.Style.FILL);
			paintPopBubble.setShadowLayer(5, 5, 5, Color.argb(192, 0, 0, 0));
			canvas.drawRoundRect(new RectF(0,0, width, boxHeight+85), 30 , 30, paintPopBubble);
			
			Path path = new Path();
			path.moveTo((width/2)-35, boxHeight+85); 
			path.lineTo((width/2), boxHeight+155);
			path.lineTo((width/2)+35, boxHeight+85);
			path.close();
			canvas.drawPath(path, paintPopBubble);
			popupPaint.setTextSize(35);
			popupPaint.setFakeBoldText(true);
			String showtitle = ellipsize(title, width-40, popupPaint);
			canvas.drawText(showtitle, 20, 55, popupPaint);
			popupPaint.setARGB(255, 160, 160,160);
			canvas.drawLine(20, 75, width-20, 75, popupPaint);
			
			popupPaint.setFakeBoldText(false);
			popupPaint.setColor(Color.BLACK);
			popupPaint.setTextSize(35);
			showtext = text;
			index = 0;
			// Second pass draws the same wrapped lines from y=140 in 50 px steps, below the title
			// at 55 and the separator at 75.
			int y = 140;
			while(showtext.length()!=0){
				index = 0;
				while (Layout.getDesiredWidth(showtext, 0, index, popupPaint) < width-60) {
					index++;
					if(index >= showtext.length())
						break;
					short charAt = (short) showtext.charAt(index); 
					if(charAt == '\n'){
						index+= 1;
						break;
					}
				}	
				String tx = showtext.substring(0, index);
				showtext = showtext.substring(index);
				canvas.drawText(tx, 30, y, popupPaint);
				y+=50;
			}
			
			return popup;
		} else if (popupStyle == POPUP_STYLE_DEFAULT){
		
			// Card body is width x height with a 70 px tip centred below it; the extra 20 px in
			// each direction leaves room for the tip and the 5 px shadow.
			Bitmap popup = Bitmap.createBitmap(width+20, height+90, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(popup);
			popup.eraseColor(0);
			Paint paintPopBubble = new Paint();
			paintPopBubble.setColor(Color.WHITE);	
			paintPopBubble.setStyle(Paint.Style.FILL);
			paintPopBubble.setShadowLayer(5, 5, 5, Color.argb(192, 0, 0, 0));
			canvas.drawRoundRect(new RectF(0,0, width, height), 30 , 30, paintPopBubble);
			
			Path path = new Path();
			path.moveTo((width/2)-35, height); 
			path.lineTo((width/2), height+70);
			path.lineTo((width/2)+35, height);
			path.close();
			canvas.drawPath(path, paintPopBubble);
			TextPaint popupPaint = new TextPaint();
			popupPaint.setTextSize(32);
			popupPaint.setAntiAlias(true);
			popupPaint.setFakeBoldText(true);
			popupPaint.setARGB(0xFF, 0x22, 0x22, 0x22);
			String showtitle = title;
			int index = 0;
			// Same shortening as ellipsize, but against width-60 because the title is drawn from
			// x=30.
			while (Layout.getDesiredWidth(showtitle, 0, index, popupPaint) < width-60) {

				index++;
				if(index >= showtitle.length())
					break;
				short charAt = (short) showtitle.charAt(index); 
				if(charAt == '\n'){
					index+= 1;
					break;
				}
			}
			if(index < showtitle.length())
	        	showtitle = showtitle.substring(0, Math.max(0, --index-2))+"...";
			
			canvas.drawText(showtitle, 30, 55, popupPaint);
			
			popupPaint.setFakeBoldText(false);
			popupPaint.setARGB(0xFF, 208, 208, 208);
			canvas.drawLine(20, 65, width-20, 65, popupPaint);
			popupPaint.setFakeBoldText(false);
			popupPaint.setARGB(0xFF, 102, 102, 125);
			popupPaint.setTextSize(28);
			showtitle = subtitle;
			index = 0;
			while (Layout.getDesiredWidth(showtitle, 0, index, popupPaint) < width-60) {

				index++;
				if(index >= showtitle.length())
					break;
				short charAt = (short) showtitle.charAt(index); 
				if(charAt == '\n'){
					index+= 1;
					break;
				}
			}
			if(index < showtitle.length())
	        	showtitle = showtitle.substring(0, Math.max(0, --index-2))+"...";
			canvas.drawText(showtitle, 30, 95, popupPaint);
			
			// The highlight band runs from y 115 to 175 in a fixed yellow with the shadow cleared,
			// and warning is centred on it in white.
			paintPopBubble.setARGB(0xFF, 0xFF, 0xDE, 22);
			paintPopBubble.setShadowLayer(0, 0, 0, Color.BLACK);
			canvas.drawRoundRect(new RectF(20,115, width-20, 175), 0 , 0, paintPopBubble);
			popupPaint.setColor(Color.WHITE);
			popupPaint.setTextSize(30);
			popupPaint.setTextAlign(Paint.Align.CENTER);
			popupPaint.setFakeBoldText(true);
			canvas.drawText(warning, width/2, 155, popupPaint);
			
			// The image is a square of side height-215 on the left, from y 190 to height-25; with
			// force false, getImage returns null while no image is held, and the card is drawn
			// without one.
			Bitmap icon = getImage(height-215, height-215, false, owner);
			if(icon!=null){
				paintPopBubble.setStyle(Paint.Style.STROKE);
				paintPopBubble.setColor(Color.LTGRAY);
				paintPopBubble.setStrokeWidth(5);
				canvas.drawBitmap(icon, null, new Rect(20,190,height-195,height-25), paintPopBubble);
				// getImage returns the image field itself, so recycling here also empties that
				// cache and the next render loads it again.
				icon.recycle();
				paintPopBubble.setStyle(Paint.Style.STROKE);
				paintPopBubble.setStrokeWidth(20);
				paintPopBubble.setColor(Color.WHITE);
				canvas.drawRoundRect(new RectF(15,185, height-195,height-20), 30, 30, paintPopBubble);
				
			}
			popupPaint.setARGB(0xFF, 0x22, 0x22, 0x22);
			popupPaint.setTextSize(28);
			popupPaint.setTextAlign(Paint.Align.LEFT);
			popupPaint.setFakeBoldText(true);
			
			String showtext = text;
			index = 0;
			int y = 218;
			while(showtext.length()!=0)
	    	{
				index = 0;
				// Body text wraps in the column right of the image, from x height-185 and limited
				// to width-(height-215)-60. Lines step 35 px from 218 and stop once y passes
				// height-150; for height 500 that allows lines at 218, 253, 288 and 323, then
				// y=358 ends the loop.
				while (Layout.getDesiredWidth(showtext, 0, index, popupPaint) < width-(height-215)-60) {
					index++;
					if(index >= showtext.length())
						break;
					short charAt = (short) showtext.charAt(index); 
					if(charAt == '\n'){
						index+= 1;
						break;
					}
				}	
				String tx = showtext.substring(0, index);
				showtext = showtext.substring(index);
				canvas.drawText(tx, height-185, y, popupPaint);
				y+=35;
				if(y>height-150)
					break;
			}
			
			// The three contact lines sit at fixed offsets above the bottom, each shortened with
			// ellipsize to width-(height-155).
			popupPaint.setFakeBoldText(false);
			String tel = "Tel: "+this.tel;
			String link = "Link: "+this.link;
			String axle = "Email: "+email;
			tel = ellipsize(tel, width-(height-155), popupPaint);
			link = ellipsize(link, width-(height-155), popupPaint);
			axle = ellipsize(axle, width-(height-155), popupPaint);
			canvas.drawText(tel, height-185, height-117, popupPaint);
			canvas.drawText(link, height-185, height-82, popupPaint);
			canvas.drawText(axle, height-185, height-47, popupPaint);
			
			return popup;
		} else if(popupStyle == POPUP_STYLE_IMAGE){
			// Returns the held bitmap itself, not a copy; a 1x1 bitmap is returned instead when
			// getImage gives nothing, as while a URL load is running.
			if(image!=null && !image.isRecycled())
				return image;
			Bitmap bmp = getImage(width, height, false, owner);
			if(bmp==null)
				bmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
			return bmp;
			
		}
		return null;
	}

	/**
	 * The first decode only reads bounds into options, then calculateInSampleSize shrinks the real
	 * decode; any exception is swallowed and gives null.
	 */
	public Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
	            int reqWidth, int reqHeight) {
        try {
        
	        // First decode with inJustDecodeBounds=true to check dimensions
	        final BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inJustDecodeBounds = true;
	        BitmapFactory.decodeResource(res, resId, options);
	        
	        // Calculate inSampleSize
	        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
	
	        // Decode bitmap with inSampleSize set
	        options.inJustDecodeBounds = false;
	        
	        
	        return BitmapFactory.decodeResource(res, resId, options);
        } catch(Exception e){
        	
        }
        return null;
	    }

	public String getEmail() {
		return email;
	}

	public float[] getHighlightBoxColor() {
		return highlightBoxColor;
	}

	/**
	 * Reloads only when forced or when no usable bitmap is held, recycling the old one first.
	 * Without resources it returns null, even for URL images. A resource is decoded here, while
	 * for a URL any running loader is interrupted, a new PopupImageLoader is started and null is
	 * returned for now.
	 */
	public Bitmap getImage(int width, int height, boolean force, IRequestRender draw) {
		
		if(force || image==null || image.isRecycled()){

			if(image!=null && !image.isRecycled())
				image.recycle();
			if(resources==null)
				return null;
			if(resourceType == RESOURCE_NO_IMG || resourceType == RESOURCE_RESOURCEID){
				if(resourceType == RESOURCE_NO_IMG){
					image = null;
				} else {
					image = decodeSampledBitmapFromResource(resources, imageResourceId, width, height);
				}
				
			} else {
				
				image = null;
				if(imageLoader!=null)
					imageLoader.interrupt();
				imageLoader = new PopupImageLoader(this, width, height, draw);	
				imageLoader.start();
			}
		}
		return image;
	}

	public String getLink() {
		return link;
	}

	public IPopupListener getListener() {
		return listener;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	public int getMinZoom() {
		return minZoom;
	}

	public PointF getOffset() {
		return offset;
	}

	public int getPopupStyle() {
		return popupStyle;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTel() {
		return tel;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public String getWarning() {
		return warning;
	}

	public boolean isAllowMultiple() {
		return allowMultiple;
	}

	public boolean isDoRecycle() {
		return doRecycle;
	}

	public void setAllowMultiple(boolean allowMultiple) {
		this.allowMultiple = allowMultiple;
	}

	public void setDoRecycle(boolean doRecycle) {
		this.doRecycle = doRecycle;
	}

	/**
	 * Text setters like this one set requireReload; setImage and the style, zoom and offset
	 * setters do not.
	 */
	public void setEmail(String email) {
		this.email = email;
		requireReload = true;
		
	}

	public void setHighlightBoxColor(float[] highlightBoxColor) {
		this.highlightBoxColor = highlightBoxColor;
	}

	/**
	 * Switches the image source but keeps any current bitmap, so getImage keeps returning it until
	 * it is recycled or force is passed.
	 */
	public void setImage(Resources res, int resId) {
		
		resourceType = RESOURCE_RESOURCEID;
		resources = res;
		imageResourceId = resId;
	}
	
	public void setImage(String url) {
		
		resourceType = RESOURCE_URL;
		imageUrl = url;
	}

	public void setLink(String link) {
		this.link = link;
		requireReload = true;
		
	}

	public void setListener(IPopupListener listener) {
		this.listener = listener;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}

	public void setMinZoom(int minZoom) {
		this.minZoom = minZoom;
	}

	public void setOffset(PointF offset) {
		this.offset = offset;
	}

	public void setPopupStyle(int popupStyle) {
		this.popupStyle = popupStyle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		requireReload = true;
		
	}

	public void setTel(String tel) {
		this.tel = tel;
		requireReload = true;
		
	}

	public void setText(String text) {
		this.text = text;
		requireReload = true;
		
	}

	public void setTitle(String title) {
		this.title = title;
		requireReload = true;
		
	}

	public void setWarning(String warning) {
		this.warning = warning;
		requireReload = true;
		
	}

}
