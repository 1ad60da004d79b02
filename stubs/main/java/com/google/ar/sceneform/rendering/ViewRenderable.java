// Stand-in for Google Sceneform (a renderer no registry serves): the members the AR screens call.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.concurrent.CompletableFuture;

// Stand-in of Sceneform: an Android view drawn in the scene.
public class ViewRenderable extends Renderable {
    private final View view;

    private ViewRenderable(View view) { this.view = view; }

    public View getView() { return view; }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private Context context;
        private int layoutResId;

        public Builder setView(Context context, int layoutResId) {
            this.context = context;
            this.layoutResId = layoutResId;
            return this;
        }

        /** Inflates the layout; the future fails when it cannot be inflated. */
        public CompletableFuture<ViewRenderable> build() {
            // Completes before returning, on the calling thread; Sceneform completes it later.
            CompletableFuture<ViewRenderable> future = new CompletableFuture<>();
            try {
                future.complete(new ViewRenderable(LayoutInflater.from(context).inflate(layoutResId, null)));
            } catch (RuntimeException e) {
                future.completeExceptionally(e);
            }
            return future;
        }
    }
}
