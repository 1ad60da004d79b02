/*
 * Static capture, plugin, mapping and fragment helpers, alongside two abstract instance hooks for
 * a request and a result. captureView draws one view into a bitmap, then crops it to the visible
 * rect and downsamples it by the sample size. While drawing, an EditText temporarily gets a
 * MaskingTransformation, and the whole canvas is filled black when a visible tracked overlay view
 * has the same id. findPluginOptions gathers and sorts plugin options under a lock, getFieldName
 * resolves a FieldMapping key, and replaceFragment and showAnnouncement build fragment
 * transactions. The shared static state is reporter and an ordered array of seven migrations.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.TransformationMethod;
import android.view.TextureView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.google.android.gms.internal.firebase_auth_api.ej_2;
import com.instabug.survey.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import announcements.AnnouncementItem;
import announcements.PublishedArticle;

import mapping.FieldMapping;

import announcementscreen.AnnouncementFragment;

import ui.BaseFragment;

import announcementsheet.BottomSheetAnnouncementFragment;

import masking.MaskingTransformation;

import tracking.ContextProvider;
import tracking.ViewTracker;

import migration.AttachmentMigration;
import migration.ConversationMigration;
import migrations.LastContactedAtMigration;
import migrations.LastContactedAtToLastBugAndChatTimeMigration;
import migrations.Migration;
import migrations.SdkBackwardMigration;
import migrations.SdkForwardMigration;
import migration.SessionMigration;

import bug.viewhierarchy.InspectionSession;

import crashes.Logger;

import viewcapture.ViewCaptureUtils;

/**
 * Abstract only because of performRequest and getResult; every other member is static and can be
 * called without a subclass.
 */
public abstract class ReportHelper {

    /**
     * Static and shared by all callers; no code in this class assigns it.
     */
    public static InspectionSession reporter;
    public abstract com.android.volley.toolbox.e_2 performRequest(Request rq, Map map) throws IOException;
    /**
     * Built once when the class loads; anything that iterates this array sees the seven migrations
     * in exactly this order.
     */
    public static final Migration[] extractors = {
            new LastContactedAtMigration(),
            new SessionMigration(),
            new LastContactedAtToLastBugAndChatTimeMigration(),
            new SdkBackwardMigration(),
            new SdkForwardMigration(),
            new ConversationMigration(),
            new AttachmentMigration()
    };

    /**
     * Captures the target view, crops it to the visible rect and scales it down by the sample size.
     * Returns null unless cropping and scaling both succeed.
     */
    public static Bitmap captureView(CaptureState captureState) {
        View targetView = captureState.targetView;
        // A missing view or rect, or a zero or negative side in either, returns null before any
        // bitmap is allocated, so createBitmap never gets a zero dimension.
        if (targetView == null || captureState.visibleRect == null ||
                targetView.getHeight() <= 0 || targetView.getWidth() <= 0
                || captureState.visibleRect.height() <= 0 || captureState.visibleRect.width() <= 0)
            return null;
        // Both start as null, so any path that fails to crop or scale ends up returning null.
        Bitmap bitmap = null;
        Bitmap scaled = null;
        try {
            // An EditText is captured from its drawing cache while its input type is forced to
            // plain text and a MaskingTransformation is set; afterwards the saved input type and
            // transformation are put back.
            if (targetView instanceof EditText) {
                TransformationMethod transformation = ((EditText) targetView).getTransformationMethod();
                int existingInputType = ((EditText) targetView).getInputType();
                ((EditText) targetView).setInputType(InputType.TYPE_CLASS_TEXT);
                ((EditText) targetView).setTransformationMethod(new MaskingTransformation());
                targetView.buildDrawingCache();
                bitmap = Bitmap.createBitmap(targetView.getDrawingCache());
                ((EditText) targetView).setInputType(existingInputType);
                ((EditText) targetView).setTransformationMethod(transformation);
            } else {
                // Any other view is drawn into a new ARGB_8888 bitmap that is exactly the view's
                // width by height, through a Canvas that wraps it.
                bitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(bitmap);
                targetView.setDrawingCacheEnabled(true);
                targetView.buildDrawingCache(true);
                targetView.draw(canvas);
                targetView.setDrawingCacheEnabled(false);
                // The array stays zero-filled here and is passed as-is to the TextureView and
                // GLSurfaceView helpers.
                final int[] location = new int[2];
                // TextureView, GLSurfaceView and WebView each get an extra pass through
                // ViewCaptureUtils on the same canvas, after the ordinary draw.
                if (targetView instanceof TextureView) {
                    ViewCaptureUtils.drawTextureView(((TextureView) targetView), location, canvas);
                }
                if (targetView instanceof GLSurfaceView) {
                    ViewCaptureUtils.drawGLSurfaceView(((GLSurfaceView) targetView), location, canvas);
                }
                if (targetView instanceof WebView) {
                    ViewCaptureUtils.drawWebView(((WebView) targetView), canvas);
                }

                // Runs after all other drawing, so a black fill here covers everything drawn
                // before it.
                updateBitmapUIWithROVisibleViews(targetView, canvas);
            }
        } catch (Exception ex) {
            // Exceptions are only logged; if the bitmap was already created, the crop and scale
            // below still run on whatever was drawn into it.
            ej_2.g("IBG-BR", "Error: " + ex.getMessage() + " occurred while capturing view");
        }

        if (bitmap != null) {
            Rect boundaries = captureState.cropRect;
            // Without a cropRect nothing is cropped or scaled, and null is returned even though a
            // bitmap was drawn.
            if (boundaries != null) {
                Rect visibleRect = captureState.visibleRect;
                Bitmap cropped = null;
                if (visibleRect != null &&  visibleRect.width() > 0 && visibleRect.height() > 0) {
                    // The offset is the visible rect's position relative to the crop rect. For
                    // example, a visible rect of (120,300)-(520,700) with a crop rect at left 100,
                    // top 200 gives left 20 and top 100, and the 400x400 crop needs a bitmap at
                    // least 420 wide and 500 tall.
                    int left = visibleRect.left - boundaries.left;
                    int top = visibleRect.top - boundaries.top;
                    // Skips cropping when the offset is negative or the visible rect, placed at
                    // that offset, runs past the bitmap.
                    if (left < 0 || top < 0 || left + visibleRect.width() > bitmap.getWidth() || top + visibleRect.height() > bitmap.getHeight()) {
                        cropped = null;
                    } else {
                        try {
                            cropped =
                                    Bitmap.createBitmap(
                                            bitmap,
                                            left,
                                            top,
                                            visibleRect.width(),
                                            visibleRect.height());
                        } catch (OutOfMemoryError e) {
                            // An OutOfMemoryError leaves cropped null, so the method returns null.
                            Logger.log(0, "Cropping bitmap throws an OOM", e);
                        }
                    }
                }
                if (cropped != null) {
                    int sampleSize = captureState.sampleSize;
                    // Both sides must be larger than sampleSize. With sampleSize 4, a 400x400 crop
                    // becomes 100x100, and because integer division truncates, 403 wide also gives
                    // 100. A 4x10 crop is skipped and null is returned.
                    if (cropped.getWidth() > sampleSize && cropped.getHeight() > sampleSize) {
                        // Passing false turns off bilinear filtering for the downscale.
                        scaled = Bitmap.createScaledBitmap(cropped, cropped.getWidth() / sampleSize, cropped.getHeight() / sampleSize, false);
                    }
                }
            }
        }

        return scaled;
    }

    /**
     * Matches by id only, not by object identity, so distinct views with equal ids count. Views
     * without an id all report View.NO_ID, so they match one another too. Several matches just
     * repeat the fill.
     */
    private static void updateBitmapUIWithROVisibleViews(View view, Canvas canvas) {
        ContextProvider.getInstance();
        final ViewTracker instance = ViewTracker.getInstance();

        // Each entry is checked with no early exit; null entries and views that ViewCaptureUtils
        // reports as not visible are skipped.
        for (View roView : (Set<View>) instance.overlayViews) {
            if (roView != null && ViewCaptureUtils.isViewVisible(roView)) {
                // blacks out the canvas when a visible tracked view shares the captured view's id
                if (roView.getId() == view.getId()) {
                    canvas.drawColor(Color.BLACK);
                }
            }
        }
    }

    public abstract Object getResult();

    /**
     * Collects the options of all registered plugins, sorted, and returns the one with the given id.
     *
     * @param id             the id of the requested option
     * @param getAllPlugins  passed on to each plugin when collecting its options
     * @return the option that has the given id, or null if none is found
     */
    @Nullable
    public static com.instabug.library.core.plugin.b_2 findPluginOptions(int id, boolean getAllPlugins) {
        final ArrayList<com.instabug.library.core.plugin.b_2> pluginOptions;
        // The options list is built while synchronized on c_2.a; the id search below runs after
        // the lock is released, on this method's own list.
        synchronized (com.instabug.library.core.plugin.c_2.a) {
            pluginOptions = new ArrayList<>();
            // If the c_2.c check fails, the list stays empty and null is returned for every id.
            if (com.instabug.library.core.plugin.c_2.c("getPluginOptions()")) {
                for (com.instabug.library.core.plugin.a_2 plugin : (ArrayList<com.instabug.library.core.plugin.a_2>) com.instabug.library.core.plugin.c_2.b) {
                    ArrayList<com.instabug.library.core.plugin.b_2> options = plugin.getPluginOptions(getAllPlugins);
                    // Plugins that return null add nothing.
                    if (options != null) {
                        pluginOptions.addAll(options);
                    }
                }
                // The list is sorted with the b_3 comparator before the search, so when several
                // options share an id, the first one in that order is returned.
                Collections.sort(pluginOptions, new com.instabug.library.core.plugin.b_2.b_3());
            }
        }
        for (com.instabug.library.core.plugin.b_2 option : pluginOptions) {
            // The id is compared against each option's g field, and the search stops at the first
            // match.
            if (option.g == id) {
                return option;
            }
        }
        return null;
    }

    /**
     * Returns the key name of the given field.
     *
     * @param field  The field to be mapped.
     * @param prefer If true and the field is annotated, return name() from {@link FieldMapping}.
     *               If false, prefer a non-empty alternate() over name(). Does not
     *               matter if the field is not annotated.
     * @return The name of the field as determined by the rules above.
     */
    @NonNull
    public static String getFieldName(final Field field, final boolean prefer) {
        final FieldMapping mappingAnnotation = field.getAnnotation(FieldMapping.class);

        if (mappingAnnotation == null) {
            // field is not annotated
            return field.getName();
        } else {
            // For example, with name "user_id" and alternate "uid", prefer true gives "user_id"
            // and prefer false gives "uid"; with an empty alternate, both give "user_id".
            return prefer ?
                    mappingAnnotation.name() :
                    (mappingAnnotation.alternate().isEmpty() ?
                            mappingAnnotation.name() :
                            mappingAnnotation.alternate()
                    );
        }
    }

    /**
     * Puts the fragment into the given container under the given tag, optionally adding the
     * transaction to the back stack with that tag
     */
    public static void replaceFragment(FragmentManager fragmentManager, int containerId, BaseFragment fragment, String tag, boolean addToBackStack) {
        androidx.fragment.app.b_2 fragmentTransaction = new androidx.fragment.app.b_2(fragmentManager);
        fragmentTransaction.f(containerId, fragment, tag);

        if (addToBackStack) {
            fragmentTransaction.d(tag);
        }

        fragmentTransaction.j();
    }

    /**
     * Only types 100 and 101 build a fragment; any other type matches no case and nothing is
     * shown. Each case uses only the first entry of announcement.items and does nothing when items
     * is null. An empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public static void showAnnouncement(final FragmentManager fragmentManager, PublishedArticle announcement) {
        BaseFragment announcementFragment = null;
        switch (announcement.type) {
            // Type 100 uses BottomSheetAnnouncementFragment and passes the fly-in and
            // fly-out-to-bottom animation ids to g.
            case 100: {
                int inTransition = R.anim.instabug_anim_flyin_from_bottom;
                int outTransition = R.anim.instabug_anim_flyout_to_bottom;

                if (announcement.items != null) {

                    AnnouncementItem announcementItem = (AnnouncementItem) announcement.items.get(0);

                    int key = BottomSheetAnnouncementFragment.FRAGMENT_KEY;
                    Bundle args = new Bundle();
                    // putSerializable requires AnnouncementItem to be Serializable; both cases
                    // store the item under the same "announcement_item" key.
                    args.putSerializable("announcement_item", announcementItem);
                    BottomSheetAnnouncementFragment fragment = new BottomSheetAnnouncementFragment();
                    fragment.setArguments(args);

                    announcementFragment = fragment;

                    androidx.fragment.app.b_2 ft = new androidx.fragment.app.b_2(fragmentManager);
                    ft.g(inTransition, outTransition);
                    // Both cases target instabug_fragment_container with a null tag, unlike
                    // replaceFragment, which takes a caller-supplied tag.
                    ft.f(R.id_2.instabug_fragment_container, announcementFragment, null);
                    ft.i();
                }
                break;
            }
            // Type 101 uses AnnouncementFragment and passes 0, 0 to g in place of animation ids.
            case 101: {

                if (announcement.items != null) {

                    AnnouncementItem announcementItem = (AnnouncementItem) announcement.items.get(0);

                    int key = AnnouncementFragment.FRAGMENT_KEY;
                    Bundle args = new Bundle();
                    args.putSerializable("announcement_item", announcementItem);
                    AnnouncementFragment fragment = new AnnouncementFragment();
                    fragment.setArguments(args);

                    announcementFragment = fragment;

                    androidx.fragment.app.b_2 ft = new androidx.fragment.app.b_2(fragmentManager);
                    ft.g(0, 0);
                    ft.f(R.id_2.instabug_fragment_container, announcementFragment, null);
                    ft.i();
                }
                break;
            }
        }

    }
}
