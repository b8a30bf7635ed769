/*
 * Keeps, for each event class token, an identity set of subscribers and hands each subscriber to a
 * caller-supplied callback on a caller-supplied executor. Subscribe, unsubscribe and the snapshot
 * taken by publish all lock the same map. Delivery runs outside the lock on a copied list, so
 * changes made during delivery affect only later publishes.
 */
package com.renvivel.common.utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class EventPublisher
{
    public interface Subscriber {}

    public interface Publisher<T extends Subscriber>
    {
        void publish(T subscriber);
    }

    private final Map<Class, Set<Subscriber>> subscribersByType = new IdentityHashMap<>();

    private Iterable<Subscriber> copySubscribers(Class token)
    {
        synchronized (subscribersByType) {
            Set<Subscriber> subscriberSet = getSubscriberSet(token);
            // Copying under the lock lets delivery iterate without holding it; null means no set
            // exists yet for the token.
            return subscriberSet == null ? null : new ArrayList<>(subscriberSet);
        }
    }

    private Set<Subscriber> getSubscriberSet(Class token)
    {
        return subscribersByType.get(token);
    }

    public void publish(final Class eventType, final Publisher publisher, Executor executor)
    {
        final Iterable<Subscriber> subscribers = copySubscribers(eventType);
        // With no set for the token, no task is created and the executor is never called.
        if (subscribers != null) {
            executor.execute(new Runnable() {
                public void run()
                {
                    for (Subscriber subscriber : subscribers) {
                        //noinspection unchecked
                        publisher.publish(subscriber);
                    }
                }
            });
        }
    }

    public void subscribe(Class token, Subscriber subscriber)
    {
        synchronized (subscribersByType) {
            Set set = getSubscriberSet(token);
            if (set == null) {
                // Identity-based set: the same subscriber object is stored once, while distinct
                // but equal objects are each kept.
                set = Collections.newSetFromMap(new IdentityHashMap());
                subscribersByType.put(token, set);
            }
            set.add(subscriber);
        }
    }

    public void unsubscribe(Class token)
    {
        synchronized (subscribersByType) {
            // Drops every subscriber for the token at once; a later subscribe starts a new set.
            subscribersByType.remove(token);
        }
    }
}
