// Stand-in for RxBinding's RxPopupMenu (the served one takes the old support PopupMenu): item clicks of an androidx PopupMenu.
package com.jakewharton.rxbinding.support.v7.widget;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import rx.Observable;
import rx.android.MainThreadSubscription;

public final class RxPopupMenu {
  private RxPopupMenu() {}

  public static Observable<MenuItem> itemClicks(PopupMenu view) {
    return Observable.create(subscriber -> {
      MainThreadSubscription.verifyMainThread();
      view.setOnMenuItemClickListener(item -> {
        if (!subscriber.isUnsubscribed()) subscriber.onNext(item);
        return true;
      });
      subscriber.add(new MainThreadSubscription() {
        @Override
        protected void onUnsubscribe() {
          view.setOnMenuItemClickListener(null);
        }
      });
    });
  }
}
