package io.selvedex.sdk.core;

import io.selvedex.sdk.component.IObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Observers of one kind of SDK news; the controller publishes to them. */
public class Observable<T> {
    public final List<IObserver<T>> observers = new CopyOnWriteArrayList<>();

    public void publish(T value) {
        for (IObserver<T> observer : observers) observer.update(value);
    }
}
