/*
 * Mutable capture record for one view: bitmap, visible and crop rects, sample size (default 1,
 * which means no downscaling), target view, a parent link and a children list, plus names, JSON
 * data and status flags.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CaptureState {

   public Bitmap bitmap;
   public Rect visibleRect;
   public int sampleSize = 1;
   public Rect cropRect;
   public View targetView;
   public CaptureState parent;
   public final ArrayList children = new ArrayList();
   public String screenName;
   public String tag;
   public String label;
   public JSONObject extras;
   public JSONObject metadata;
   public boolean complete;
   public Uri imageUri;
   public boolean trimmed;
}
