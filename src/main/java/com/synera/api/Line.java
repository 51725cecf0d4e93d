package com.synera.api;

import android.graphics.PointF;
import android.graphics.RectF;

import com.synera.api.type.MapLocation;
import com.synera.api.type.RectD;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class represents a line drawn on the map.
 */
public class Line implements IMarker {
	
	public String name;
	public MapLocation locations[];
	public int width;
	
	public float fX,fY;
	public float[] fpoints;
	
	public ArrayList<FloatBuffer> subFloatBuffer;
	public FloatBuffer floatBuffer;
	public ArrayList<float[]> fPointList;
	public int sizeSubline;
	
	/**
	 * Colour components are floats from 0 to 1 in RGBA order.
	 */
	public float[] color = { 0, 0, 0, 1 }, tcolor = {1, 1, 1, 0};	// RGBA
	
	public String tag = "";
	public int weight = 0;
	public boolean drawBound;
	
	public MapLocation centroid;
	public MapLocation newCentroid;
	
	public final RectD boundRect;
	public final RectF translatedBound;
	
	public boolean dashed = false;
	public ILineListener listener;
	
	public int vertextCount;
	public Map renderRequester;
	
	/**
	 * Constructs an instance of Line
	 */
	public Line(){
		this("");
	}
	
	public Line(String name){
		this.name = name;
		boundRect = new RectD();
		translatedBound = new RectF();
	}
	
	/**
	 * Constructs an instance of Line using show a dashed line.
	 * @param name name of the line.
	 * @param locations locations of the line.
	 * @param dash use dashed line (true) or not (false).
	 */
	public Line(String name, MapLocation[] locations, boolean dash) {
		this(name);
		this.dashed = dash;
		this.setLocation(locations);
	}
	
	/**
	 * Constructs an instance of Line.
	 * @param locations locations of the line.
	 */
	public Line(MapLocation[] locations) {
		this("", locations);
		this.setLocation(locations);
	}

	/**
	 * Constructs an instance of Line.
	 * @param name name of the line.
	 * @param locations locations of the line.
	 */
	public Line(String name, MapLocation[] locations) {
		this(name);
		this.setLocation(locations);
	}

	
	/**
	 * Only four-element arrays are accepted; the array is kept, not copied.
	 */
	public boolean setColor(float[] color){
		if(color.length != 4){
			return false;
		}else {
			this.color = color;
			return true;
		}
	}
	
	/**
	 * Each value is divided by 255, e.g. (255, 128, 0, 255) gives about (1, 0.502, 0, 1). Negative
	 * inputs turn positive, and values over 255 give more than 1.
	 */
	public void setColor(int A,int B,int C,int D){
		this.color = new float[4];
		this.color[0] = (float) Math.abs((A/255.0));
		this.color[1] = (float) Math.abs((B/255.0));
		this.color[2] = (float) Math.abs((C/255.0));
		this.color[3] = (float) Math.abs((D/255.0));
	}
	
	/**
	 * Sets the width of the line before it is drawn.
	 * @param width width of the line.
	 */
	public void setWidth(int width){
		this.width = width;
	}

	/**
	 * Sets the drawing weight of the line.
	 * @param weight drawing weight of the line.
	 */
	public void setWeight(int weight) {
		Map.linesDirty = true;
		this.weight = weight;
		if (renderRequester != null) {
			renderRequester.requestRender("line set weight");
		}
	}
	
	/**
	 * Sets the location array to the line in order to draw the line on map.
	 * 
	 * @param locations locations of the line.
	 */
	public void setLocation(MapLocation[] locations) {
		this.locations = locations;
		
		double sumLon = 0;
		double sumLat = 0;
		
		MapLocation centroid = null;
		
		//Calculate center of the line
		if(locations!=null){		
			for(MapLocation point : locations){
				sumLon += point.lon;
				sumLat += point.lat;
			}
			// The centroid is taken before any shift below, so it describes the locations as
			// passed in.
			centroid = new MapLocation(sumLon/this.locations.length,sumLat/this.locations.length);
		}

		this.centroid = centroid;
		
		// Each segment holds two vertices of three floats. Three locations give 2 × 6 = 12 floats:
		// p0, p1, p1, p2.
		int vertexCount = (locations.length-1) * 6;
		float[] fpoints = new float[vertexCount];
		int i=0;
		PointF p = Map.mapLocationToTranslate(locations[0]);
		translatedBound.right = p.x;
		translatedBound.left = p.x;
		translatedBound.top = p.y;
		translatedBound.bottom = p.y;
		boundRect.left = locations[0].lon;
		boundRect.right = locations[0].lon;
		boundRect.top = locations[0].lat;
		boundRect.bottom = locations[0].lat;
		
		for(int n =0;n<locations.length;n++){
			
			// While newCentroid is set, every call moves the given MapLocation objects in place so
			// their centroid lands on it.
			if(newCentroid != null){
				double del_lon = newCentroid.lon - this.centroid.lon;
				double del_lat = newCentroid.lat - this.centroid.lat;
				locations[n].setLocation(locations[n].lon+del_lon, locations[n].lat+del_lat);
			}

			PointF temp = Map.mapLocationToTranslate(locations[n]);
			// Coordinates are negated for drawing, while translatedBound below keeps the unnegated
			// values.
			fpoints[i++] = -temp.x; fpoints[i++] = -temp.y; fpoints[i++] = 0;
			
			// Interior points are stored twice so that each segment has its own pair of vertices
			if(n!=0 && n!=locations.length-1){
				fpoints[i++] = -temp.x; fpoints[i++] = -temp.y; fpoints[i++] = 0;
			}
			
			//Find Lon-lat bound
			if(this.locations[n].lon > boundRect.right){
				boundRect.right = this.locations[n].lon;
			}
			if(this.locations[n].lon < boundRect.left){
				boundRect.left = this.locations[n].lon;
			}
			if(this.locations[n].lat > boundRect.bottom){
				boundRect.bottom = this.locations[n].lat;
			}
			if(this.locations[n].lat < boundRect.top){
				boundRect.top = this.locations[n].lat;
			}
			//Find translated bound
			if(temp.x > translatedBound.right){
				translatedBound.right = temp.x;
			}
			if(temp.x < translatedBound.left){
				translatedBound.left = temp.x;
			}
			if(temp.y > translatedBound.bottom){
				translatedBound.bottom = temp.y;
			}
			if(temp.y < translatedBound.top){
				translatedBound.top = temp.y;
			}
		}
				
		// fX and fY hold the first vertex, already negated.
		fX = fpoints[0]; fY= fpoints[1];
		this.fpoints = fpoints;
		
		vertextCount = vertexCount / 3;
		// The buffer is direct and in native byte order, 4 bytes per float, as OpenGL needs. It is
		// rewound so reads start at the first vertex.
		ByteBuffer b = ByteBuffer.allocateDirect(vertexCount * 4);		
		b.order(ByteOrder.nativeOrder());
		floatBuffer = b.asFloatBuffer();
		floatBuffer.put(fpoints);
		floatBuffer.position(0);
		if(dashed){
			// The floats divided by 3 give the vertex count, and half of that gives the segments.
			// 12 floats give 4 vertices, so 2 sublines.
			sizeSubline = ((vertexCount/3)*2)/4;
			subFloatBuffer = new ArrayList<FloatBuffer>(sizeSubline);
			fPointList = new ArrayList<float[]>(sizeSubline);
			// Dashed lines keep one 6-float buffer per segment so each can be drawn alone.
			for(int n=0;n<sizeSubline;n++){
				float point[] = new float[6];
				System.arraycopy(fpoints, (n*6), point, 0, 6);
				FloatBuffer tSubFloatBuffer;
				{
					ByteBuffer tByteBuffer = ByteBuffer.allocateDirect(6*4);
					tByteBuffer.order(ByteOrder.nativeOrder());
					tSubFloatBuffer = tByteBuffer.asFloatBuffer();
					tSubFloatBuffer.put(point);
					tSubFloatBuffer.position(0);				
				}
				subFloatBuffer.add(tSubFloatBuffer);
				fPointList.add(point);
			}
		}
	}
	
	/**
	 * Sets the tag, which is additional information to identify the line from user perspective.
	 * @param tag additional information identifying the line.
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Gets the drawing width of the line.
	 * @return drawing width of the line.
	 */
	public int getWidth() {
		return this.width;
	}
	
	/**
	 * Gets the locations of the vertices of the line.
	 * @return locations of the vertices of the line.
	 */
	public MapLocation[] getLocations() {
		return locations;
	}

	/**
	 * Gets the drawing weight of the line.
	 * @return drawing weight of the line.
	 */
	public int getWeight() {
		return this.weight;
	}

	/**
	 * Gets the tag, which is additional information to identify the line from user perspective.
	 * @return tag additional information identifying the line.
	 */
	public String getTag() {
		return this.tag;
	}

	public RectF getTranslatedBound() {
		return translatedBound;
	}

	@Override
	public MapLocation[] getBound() {
		MapLocation locations[] = new MapLocation[5];
		locations[0] = new MapLocation(boundRect.left, boundRect.top);
		locations[1] = new MapLocation(boundRect.right, boundRect.top);
		locations[2] = new MapLocation(boundRect.right, boundRect.bottom);
		locations[3] = new MapLocation(boundRect.left, boundRect.bottom);
		return locations;
	}

	public MapLocation getNewCentroid(){
		return newCentroid;
	}
	
	/**
	 * The shift happens at once by rebuilding from the current locations.
	 */
	public void setNewCentroid(MapLocation newCentroid){
		this.newCentroid = newCentroid;
		this.setLocation(this.locations);
	}
	
	public float[] getColor(){
		return color;
	}
	
	@Override
	/**
	 * Converts the Line object to JSON string.
	 * @return Line object in JSON string.
	 */
	public String toString() {
		JSONObject json = new JSONObject();
		
		JSONArray locations = new JSONArray();
		// A location that fails to serialise is skipped; the rest are still written.
		for(MapLocation l: this.locations){
			try{
				locations.put(new JSONObject().put("lon", l.lon).put("lat", l.lat));
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		try{
			json.put("locations", locations);
			json.put("width", this.width);
			json.put("weight", this.weight);
			json.put("tag", this.tag);
			json.put("red", this.color[0]);
			json.put("green", this.color[1]);
			json.put("blue", this.color[2]);
			json.put("alpha", this.color[3]);
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return json.toString();
	}
	
	/**
	 * Converts the Line Object to JSON Object
	 * @return JSON Object of the Line Object
	 */
	public JSONObject toJSONObject(){
		JSONObject json = new JSONObject();
		
		JSONArray locations = new JSONArray();
		for(MapLocation l: this.locations){
			try{
				locations.put(new JSONObject().put("lon", l.lon).put("lat", l.lat));
			}catch(JSONException e){
				e.printStackTrace();
			}
		}
		try{
			json.put("locations", locations);
			json.put("width", this.width);
			json.put("weight", this.weight);
			json.put("tag", this.tag);
			json.put("red", this.color[0]);
			json.put("green", this.color[1]);
			json.put("blue", this.color[2]);
			json.put("alpha", this.color[3]);
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return json;
	}

	public Line getLineBound(){
		Line bound = new Line();
		
		MapLocation[] lineBound = new MapLocation[5];
		
		lineBound[0] = new MapLocation(boundRect.left,boundRect.top);
		lineBound[1] = new MapLocation(boundRect.right,boundRect.top);
		lineBound[2] = new MapLocation(boundRect.right,boundRect.bottom);
		lineBound[3] = new MapLocation(boundRect.left,boundRect.bottom);
		// The first corner is repeated to close the rectangle: 5 points make 4 segments.
		lineBound[4] = new MapLocation(boundRect.left,boundRect.top);
		
		bound.setLocation(lineBound);
		
		return bound;
	}
	
	public boolean isDrawBound() {
		return drawBound;
	}

	public void setDrawBound(boolean drawBound) {
		this.drawBound = drawBound;
	}
	
	public void setListener(ILineListener listener) {
		this.listener = listener;
	}
	
	public ILineListener getListener() {
		return listener;
	}
}
