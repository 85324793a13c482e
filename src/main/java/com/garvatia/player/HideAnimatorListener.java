/*
 * Ends a hide animation by removing the owning task's view from layout.
 */
package com.garvatia.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideAnimatorListener extends AnimatorListenerAdapter {
        public final PlayerActivity.HideViewTask owner;

        public HideAnimatorListener(PlayerActivity.HideViewTask owner) {
            this.owner = owner;
        }

        @Override
                public void onAnimationEnd(Animator animator) {
                    owner.view.setVisibility(View.GONE);
                    // Alpha goes back to 1 so a later show of the view is not stuck transparent.
                    owner.view.setAlpha(1);
                }

    }
