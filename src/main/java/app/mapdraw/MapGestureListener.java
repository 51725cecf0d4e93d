/*
 * Turns gestures on the map view into map actions. Double taps set pendingZoom. Flings start
 * either a zoom-bar FlingAnimator or a FlingThread pan, unless a zoom is running or mode bit 0 is
 * set. Long presses and single taps are hit-tested against pins, then lines, and for long presses
 * also polygons, before falling back to the map's click listener with the touch converted to
 * lon/lat. Single taps are first moved through the map rotation, and a shown pin popup is tested
 * before the pins.
 */
package app.mapdraw;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.behavior.SortComparator;
import app.event.TaskTimer;

import com.synera.api.IClickListener;
import com.synera.api.Map;
import com.synera.api.MapGLSurfaceView;
import com.synera.api.Pin;
import com.synera.api.Polygon;
import com.synera.api.logging.LDLog;
import com.synera.api.type.MapLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MapGestureListener extends GestureDetector.SimpleOnGestureListener implements GestureDetector.OnDoubleTapListener {
   public final MapGLSurfaceView mapView;

   public MapGestureListener(MapGLSurfaceView view) {
      this.mapView = view;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent event) {
      this.mapView.pendingZoom = true;
      // Returning false leaves the double tap unconsumed.
      return false;
   }

   @Override
   public final boolean onFling(MotionEvent event, MotionEvent event2, float velocityX, float velocityY) {
      MapGLSurfaceView view = this.mapView;
      // While a zoom animation runs or skipZoomUpdate is set, the fling is consumed without moving
      // the map, and a TaskTimer holding this listener is scheduled after 100 ms.
      if (view.renderer.map.isZoomAnimating || view.skipZoomUpdate) {
         LDLog.d("Ignore fling");
         view.timer.schedule(new TaskTimer(3, this), 100L);
         return true;
      } else {
         // When mode bit 0 (track user) is set, a pan fling is swallowed. A fling that starts on the
         // zoom bar still goes through.
         if ((view.renderer.map.mode & 1) != 0 && view.zoomBarRegion == 0) {
            LDLog.d("Ignore fling gesture because user is in TRACK_USER mode.");
            view.setRenderMode(1);
            return true;
         } else {
            view.setRenderMode(0);
            if (view.zoomBarRegion != 0) {
               float velocity;
               // Region 3 uses the horizontal velocity; any other non-zero region uses the
               // vertical velocity.
               if (view.zoomBarRegion == 3) {
                  velocity = velocityX;
               } else {
                  velocity = velocityY;
               }

               FlingAnimator animator = new FlingAnimator(view, view.renderer, velocity);
               view.animationThread = animator;
               animator.start();
            } else if (!view.anchorOnTouch) {
               FlingThread flingThread = new FlingThread(view, view.renderer, velocityX, velocityY);
               view.flingThread = flingThread;
               flingThread.start();
            }

            return super.onFling(event, event2, velocityX, velocityY);
         }
      }
   }

   @Override
   public final void onLongPress(MotionEvent event) {
      Map map = this.mapView.renderer.map;
      LDLog.v("SDK " + Map.getVersion());
      // The touch is converted to translate coordinates and then to lat/lon; the polygon test and
      // the listener bundle below both use these values.
      PointF point = map.translateToCxy(map.getTouchTranslate(new PointF(event.getX(), event.getY())));
      double lat = Map.locationYToLat(point.y);
      double lon = Map.locationXToLon(point.x);
      if (map.isPinVisible() && event.getPointerCount() == 1) {
         ArrayList<PinMarker> hits = new ArrayList<>();
         synchronized (map.pins) {
            for (PinMarker marker : (ArrayList<PinMarker>) map.pins) {
               // A pin's screen position is the map centre in pixels plus the pin's pixel distance
               // from the map centre; the Y arguments are passed in the opposite order to X.
               int pinX = map.mapWidth / 2 + (int) map.distanceInTranslateToPx(map.centerX, marker.posX);
               int pinY = map.mapHeight / 2 + (int) map.distanceInTranslateToPx(marker.posY, map.centerY);
               int width = marker.width;
               Pin pin = marker.pin;
               PointF offset = pin.offset;
               // The hit box starts at the pin position minus its width and anchor offset, spans
               // twice the width and height, and is widened by touchSlop on every side. For
               // example, pinX 200, width 20, realWidth 40 and offset.x 0.5 give left 160 and
               // right 200 before slop.
               float left = pinX - width - pin.realWidth * offset.x;
               int height = marker.height;
               float top = offset.y * pin.realHeight + (pinY - height);
               if (event.getX() + Map.touchSlop > left && event.getX() - Map.touchSlop < width * 2 + left
                     && event.getY() + Map.touchSlop > top && event.getY() - Map.touchSlop < height * 2 + top) {
                  hits.add(marker);
               }
            }
         }

         if (hits.size() != 0) {
            // After sorting with comparator 14 and filtering, the first remaining pin receives the
            // long click and the rest are passed to it as others.
            Collections.sort(hits, new SortComparator(14));
            ArrayList<PinMarker> clickable = new ArrayList<>();
            for (PinMarker marker : hits) {
               // A pin is kept only if it has a listener, a popup or the TAG_PIN_CORNER tag.
               if (!marker.pin.hasListener() && marker.pin.getPopup() == null
                     && (marker.pin.getTag() == null || !marker.pin.getTag().equals("TAG_PIN_CORNER"))) {
                  continue;
               }

               clickable.add(marker);
            }

            if (clickable.size() != 0) {
               PinMarker first = clickable.get(0);
               clickable.remove(first);
               int size = clickable.size();
               Pin[] others = new Pin[size];
               for (int i = 0; i < size; i++) {
                  others[i] = clickable.get(i).pin;
               }

               Pin pin = first.pin;
               // When the pin accepts the long press, lines, polygons and the map listener are all
               // skipped.
               if (pin.longClick(pin, others)) {
                  this.mapView.renderer.requestRenderOnce("user long press");
                  super.onLongPress(event);
                  return;
               }
            }
         }
      }

      // A line that handles the long press also suppresses the polygon test and the map listener.
      if (!map.isLineVisible() || !map.dispatchLineLongClick(event)) {
         if (map.isPolygonVisible()) {
            MapLocation location = new MapLocation(lon, lat);
            if (event.getPointerCount() == 1) {
               MapLocation touchLocation = new MapLocation(location.lon, location.lat);
               List<Polygon> polygons = Arrays.asList(map.getAllPolygon());
               // Collections.sort is stable, so reversing first makes polygons that compare equal
               // under comparator 12 keep the reverse of the getAllPolygon order.
               Collections.reverse(polygons);
               Collections.sort(polygons, new SortComparator(12));
               Iterator<Polygon> iterator = polygons.iterator();

               Polygon polygon;
               while (true) {
                  if (!iterator.hasNext()) {
                     polygon = null;
                     break;
                  }

                  polygon = iterator.next();
                  ArrayList<MapLocation> vertices = new ArrayList<>();
                  for (MapLocation vertex : polygon.getLocation()) {
                     vertices.add(new MapLocation(vertex.lon, vertex.lat));
                  }

                  // The first polygon in that order that contains the touch gets the long click
                  // with no others; its result does not stop the map listener below.
                  if (map.isPointInPolygon(touchLocation, vertices)) {
                     break;
                  }
               }

               if (polygon != null) {
                  polygon.longClick(polygon, new Polygon[0]);
               }
            }
         }

         // The tile number comes from the translate coordinates at the current zoom level and is
         // sent in the bundle with lon, lat and that level.
         long tileNumber = Map.locationToTileNumber(point.x, point.y, map.zoomLevel);
         if (map.clickListener != null) {
            Bundle bundle = new Bundle();
            bundle.putDouble("longclick_bundle_lon", lon);
            bundle.putDouble("longclick_bundle_lat", lat);
            bundle.putLong("longclick_bundle_tilenumber", tileNumber);
            bundle.putInt("longclick_bundle_level", map.zoomLevel);
            map.clickListener.onLongClick(bundle);
         }
      }

      this.mapView.renderer.requestRenderOnce("user long press");
      super.onLongPress(event);
   }

   @Override
   public final boolean onSingleTapUp(MotionEvent event) {
      float x = event.getX();
      float y = event.getY();
      float centerX = this.mapView.renderer.map.getMapWidth() / 2;
      float centerY = this.mapView.renderer.map.getMapHeight() / 2;
      float dx = x - centerX;
      float dy = y - centerY;
      // The tap's distance from the map centre is the radius of the circle along which the tap is
      // rotated.
      float distance = (float) Math.sqrt(dy * dy + dx * dx);
      float rotate = this.mapView.renderer.map.getRotate();
      float newX;
      float newY;
      // Move the tap position through the current map rotation around the map centre
      if (y >= centerY) {
         // At exactly 180 degrees, baseAngle is 0 and the chord formula would divide by sin 0, so
         // the tap is reflected through the centre instead.
         if (rotate != 180.0F) {
            float angle = 90.0F - (float) Math.toDegrees(Math.atan(dx / dy));
            float baseAngle = (180.0F - rotate) / 2.0F;
            // By the law of sines in the isosceles triangle with apex angle rotate, chord equals 2
            // × distance × sin(rotate/2), the straight-line shift. Rotate 0 gives no shift, and
            // rotate 60 gives a shift equal to distance.
            double chord = (float) ((float) (Math.sin(Math.toRadians(rotate)) * distance) / Math.sin(Math.toRadians(baseAngle)));
            double shiftAngle = 180.0F - (baseAngle * 2.0F + (180.0F - angle - baseAngle));
            float shiftX = (float) (Math.cos(Math.toRadians(shiftAngle)) * chord);
            float shiftY = (float) (Math.sin(Math.toRadians(shiftAngle)) * chord);
            newX = x - shiftX;
            newY = y - shiftY;
         } else {
            newX = x - dx * 2.0F;
            newY = y - dy * 2.0F;
         }
      } else {
         // Above the centre, the vector back to the centre is used and the shift is added,
         // mirroring the branch below the centre.
         float backX = centerX - x;
         float backY = centerY - y;
         if (rotate != 180.0F) {
            float angle = 90.0F - (float) Math.toDegrees(Math.atan(backX / backY));
            float baseAngle = (180.0F - rotate) / 2.0F;
            double chord = (float) ((float) (Math.sin(Math.toRadians(rotate)) * distance) / Math.sin(Math.toRadians(baseAngle)));
            double shiftAngle = 180.0F - (baseAngle * 2.0F + (180.0F - angle - baseAngle));
            float shiftX = (float) (Math.cos(Math.toRadians(shiftAngle)) * chord);
            float shiftY = (float) (Math.sin(Math.toRadians(shiftAngle)) * chord);
            newX = x + shiftX;
            newY = y + shiftY;
         } else {
            newX = x + backX * 2.0F;
            newY = y + backY * 2.0F;
         }
      }

      // The event is changed in place, so the popup, pin and line tests and the lon/lat below all
      // use the rotated position.
      event.setLocation(newX, newY);
      Map map = this.mapView.renderer.map;
      PointF point = map.translateToCxy(map.getTouchTranslate(new PointF(event.getX(), event.getY())));
      double lat = Map.locationYToLat(point.y);
      double lon = Map.locationXToLon(point.x);
      if (map.isPinVisible()) {
         PinMarker selected = map.cacheSizeHost;
         boolean handled = true;
         boolean popupClicked;
         // A shown popup on cacheSizeHost is tested before any pin, and a tap it accepts ends the
         // handling.
         if (selected != null && selected.popupShown && event.getPointerCount() == 1) {
            int pinX = map.mapWidth / 2 + (int) map.distanceInTranslateToPx(map.centerX, map.cacheSizeHost.posX);
            int pinY = map.mapHeight / 2 + (int) map.distanceInTranslateToPx(map.cacheSizeHost.posY, map.centerY);
            PinMarker marker = map.cacheSizeHost;
            // Here selectedIndex serves as the popup width and hoverIndex as its height.
            int popupWidth = marker.selectedIndex;
            float popupX = pinX - popupWidth / 2;
            Pin pin = marker.pin;
            PointF offset = pin.offset;
            float left = popupX - offset.x * pin.realWidth;
            int popupHeight = marker.hoverIndex;
            // The popup box is centred horizontally over the pin, sits 90 px above its anchored
            // top and is widened by touchSlop; popupWidth / 2 is integer division.
            float top = offset.y * pin.realHeight + (pinY - popupHeight) - 90.0F;
            if (event.getX() + Map.touchSlop > left && event.getX() - Map.touchSlop < popupWidth + left
                  && event.getY() + Map.touchSlop > top && event.getY() - Map.touchSlop < popupHeight + top
                  && map.cacheSizeHost.pin.getPopup().getListener() != null) {
               popupClicked = map.cacheSizeHost.pin.getPopup().getListener().onPopupClick(map.cacheSizeHost.pin.getPopup(), map.cacheSizeHost.pin);
            } else {
               popupClicked = false;
            }
         } else {
            popupClicked = false;
         }

         if (popupClicked) {
            return super.onSingleTapUp(event);
         }

         if (event.getPointerCount() == 1) {
            map.hitPins.clear();
            synchronized (map.pins) {
               for (PinMarker marker : (ArrayList<PinMarker>) map.pins) {
                  // Only pins whose zoom range includes the current level can be hit.
                  if (marker.pin.getMinZoom() <= map.zoomLevel && marker.pin.getMaxZoom() >= map.zoomLevel && map.hitTestPin(event, marker)) {
                     map.hitPins.add(marker);
                  }
               }
            }

            if (map.hitPins.size() != 0) {
               Collections.sort(map.hitPins, new SortComparator(14));
               ArrayList<PinMarker> clickable = new ArrayList<>();
               for (PinMarker marker : (ArrayList<PinMarker>) map.hitPins) {
                  // Unlike the long-press filter, this one drops corner-tagged pins that have no
                  // listener and no popup.
                  if (!marker.pin.hasListener() && marker.pin.getPopup() == null) {
                     continue;
                  }

                  clickable.add(marker);
               }

               if (clickable.size() != 0) {
                  PinMarker first = clickable.get(0);
                  clickable.remove(first);
                  int size = clickable.size();
                  Pin[] others = new Pin[size];
                  for (int i = 0; i < size; i++) {
                     others[i] = clickable.get(i).pin;
                  }

                  Pin pin = first.pin;
                  // If the first pin's click returns false, its popup is toggled when it has one;
                  // otherwise the tap falls through to lines and the map listener.
                  if (!pin.click(pin, others)) {
                     if (first.pin.getPopup() != null) {
                        first.togglePopup();
                     } else {
                        handled = false;
                     }
                  }
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }
         } else {
            handled = false;
         }

         if (handled) {
            return super.onSingleTapUp(event);
         }
      }

      // The map listener receives the lon/lat of the rotated tap, with 0 as its second argument.
      if (!map.isLineVisible() || !map.handleLineClick(event)) {
         IClickListener listener = map.clickListener;
         if (listener != null) {
            listener.onClick(new MapLocation(lon, lat), 0);
         }
      }

      return super.onSingleTapUp(event);
   }
}
