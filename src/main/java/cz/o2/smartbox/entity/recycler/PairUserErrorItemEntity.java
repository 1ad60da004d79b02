/*
 * Single error row whose text is an observable field, so the message can change without replacing
 * the item.
 */
package cz.o2.smartbox.entity.recycler;

import androidx.databinding.ObservableField;

import cz.o2.smartbox.recycler.DiffItem;

public class PairUserErrorItemEntity implements DiffItem {
    private final ObservableField<String> mErrorText = new ObservableField<>();

    public ObservableField<String> getErrorText() {
        return mErrorText;
    }

    public void setErrorText(String errorText) {
        mErrorText.set(errorText);
    }

    /**
     * Both comparisons always return false, so this row never matches any item, itself included.
     */
    @Override
    public boolean isContentSame(DiffItem otherItem) {
        return false;
    }

    @Override
    public boolean isItemSame(DiffItem otherItem) {
        return false;
    }
}
