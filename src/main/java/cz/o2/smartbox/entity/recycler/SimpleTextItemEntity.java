/*
 * Describes a generic text row: text, gravity, pixel size, color, per-side padding and an optional
 * background, all read by the view that draws it. Each constructor stores text and gravity and
 * then applies defaults for padding, color and, when none was given, size; callers adjust values
 * with setters afterwards. Both diff checks compare every field, so any change counts as a
 * different item rather than the same row changed.
 */
package cz.o2.smartbox.entity.recycler;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cz.o2.smartbox.ProjectApplication;
import cz.o2.smartbox.R;
import cz.o2.smartbox.diff.DiffItem;

import java.util.Objects;

public class SimpleTextItemEntity implements DiffItem {

    @Nullable
    private Drawable backgroundResource;

    private int gravity;

    private int paddingBottom = 0;

    private int paddingLeft = 0;

    private int paddingRight = 0;

    private int paddingTop = 0;

    private String text;

    /**
     * This white default is always overwritten by initDefaults during construction.
     */
    private int textColor = Color.WHITE;

    /**
     * Stays 0 unless the third constructor sets it; initDefaults treats 0 as "not set".
     */
    private int textSize;

    /**
     * Gravity defaults to START.
     */
    public SimpleTextItemEntity(String text) {
        this.gravity = Gravity.START;
        this.text = text;
        initDefaults();
    }

    public SimpleTextItemEntity(String text, int gravity) {
        this.gravity = gravity;
        this.text = text;
        initDefaults();
    }

    /**
     * The size argument is a dimension resource id, converted here to whole pixels before
     * initDefaults runs.
     */
    public SimpleTextItemEntity(String text, int gravity, @DimenRes int textSize) {
        this.text = text;
        this.gravity = gravity;
        this.textSize = ProjectApplication.getInstance().getResources().getDimensionPixelSize(textSize);
        initDefaults();
    }

    /**
     * Sets all four paddings to the global item padding and the color to blueDark unconditionally,
     * so values given before construction ends never survive; change them only through setters
     * afterwards.
     */
    private void initDefaults() {
        setPadding(ProjectApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.global_item_padding));
        setTextColor(ContextCompat.getColor(ProjectApplication.getInstance(), R.color.blueDark));
        // Also catches a dimension resource that resolves to 0 pixels, which then falls back to
        // the small text size as well.
        if (textSize == 0) {
            textSize = ProjectApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.text_small);
        }
    }

    @Nullable
    public Drawable getBackgroundResource() {
        return backgroundResource;
    }

    public int getGravity() {
        return gravity;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Compares the paddings, gravity, color and size first, then background and text null-safely,
     * returning false at the first mismatch.
     */
    @Override
    public boolean isContentSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SimpleTextItemEntity.class != itemToCompare.getClass()) return false;

        SimpleTextItemEntity that = (SimpleTextItemEntity) itemToCompare;

        if (paddingTop != that.paddingTop) return false;
        if (paddingBottom != that.paddingBottom) return false;
        if (paddingLeft != that.paddingLeft) return false;
        if (paddingRight != that.paddingRight) return false;
        if (gravity != that.gravity) return false;
        if (textColor != that.textColor) return false;
        if (textSize != that.textSize) return false;
        if (backgroundResource != null ? !backgroundResource.equals(that.backgroundResource) : that.backgroundResource != null)
            return false;
        return text != null ? text.equals(that.text) : that.text == null;
    }

    /**
     * Checks the same fields as isContentSame, so an item is "the same" only when everything
     * matches; changing just the text makes the diff treat it as a new item.
     */
    @Override
    public boolean isItemSame(@Nullable DiffItem itemToCompare) {
        if (this == itemToCompare) return true;
        if (itemToCompare == null || SimpleTextItemEntity.class != itemToCompare.getClass()) return false;

        SimpleTextItemEntity that = (SimpleTextItemEntity) itemToCompare;

        if (paddingTop != that.paddingTop) return false;
        if (paddingBottom != that.paddingBottom) return false;
        if (paddingLeft != that.paddingLeft) return false;
        if (paddingRight != that.paddingRight) return false;
        if (gravity != that.gravity) return false;
        if (textColor != that.textColor) return false;
        if (textSize != that.textSize) return false;
        if (!Objects.equals(backgroundResource, that.backgroundResource)) return false;
        return Objects.equals(text, that.text);
    }

    public void setBackgroundResource(@Nullable Drawable backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Overwrites all four sides; later side setters win, e.g. setPadding(16) then setPaddingTop(0)
     * leaves top 0 and the other sides 16.
     */
    public void setPadding(int padding) {
        paddingRight = padding;
        paddingLeft = padding;
        paddingTop = padding;
        paddingBottom = padding;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    /**
     * Sets left and right only, leaving top and bottom unchanged.
     */
    public void setPaddingHorizontal(int paddingHorizontal) {
        paddingLeft = paddingHorizontal;
        paddingRight = paddingHorizontal;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    /**
     * Sets top and bottom only, leaving left and right unchanged.
     */
    public void setPaddingVertical(int paddingVertical) {
        paddingBottom = paddingVertical;
        paddingTop = paddingVertical;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

}
