/*
 * Collects the title, question, button texts, dismiss flag and yes/no callbacks for a confirmation
 * dialog through chained setters that each return this. Getters hand the same values back to
 * whatever builds the dialog. Nothing is validated: every text and both listeners start null and
 * stay null unless set.
 */
package cz.o2.smartbox.entity;

import cz.o2.smartbox.fragment.ConfirmDialog.NoListener;
import cz.o2.smartbox.fragment.ConfirmDialog.YesListener;

public class ConfirmDialogBuilder {
    private String    title;
    private String    question;
    private String    positiveBtn;
    private String    negativeBtn;
    /**
     * This is the only field with a non-default start value, so a builder that never calls
     * setDismissable reports true.
     */
    private boolean   dismissable = true;
    private YesListener onYesListener;
    /**
     * Either listener may be left null, so code reading them through the getters must handle that
     * case.
     */
    private NoListener  mOnNoListener;

    public ConfirmDialogBuilder() {
    }

    public String getNegativeBtn() {
        return negativeBtn;
    }

    public NoListener getOnNoListener() {
        return mOnNoListener;
    }

    public YesListener getOnYesListener() {
        return onYesListener;
    }

    public String getPositiveBtn() {
        return positiveBtn;
    }

    public String getQuestion() {
        return question;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public ConfirmDialogBuilder setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        return this;
    }

    public ConfirmDialogBuilder setNegativeBtn(String negativeBtn) {
        this.negativeBtn = negativeBtn;
        return this;
    }

    public ConfirmDialogBuilder setOnNoListener(NoListener onNoListener) {
        mOnNoListener = onNoListener;
        return this;
    }

    public ConfirmDialogBuilder setOnYesListener(YesListener onYesListener) {
        this.onYesListener = onYesListener;
        return this;
    }

    public ConfirmDialogBuilder setPositiveBtn(String positiveBtn) {
        this.positiveBtn = positiveBtn;
        return this;
    }

    public ConfirmDialogBuilder setQuestion(String question) {
        this.question = question;
        return this;
    }

    public ConfirmDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
