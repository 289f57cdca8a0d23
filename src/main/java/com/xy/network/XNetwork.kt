/*
 * Stores each RetrofitClient passed to onRetrofitCreate and notifies listeners about it: a new
 * listener is first replayed all stored clients, then called for each later one. Returning true
 * from onCreate unregisters it, and clear drops the listeners but keeps the stored clients.
 */
package com.xy.network

import java.util.LinkedList

object XNetwork {
    private val lock = Any()
    private val callbacks = ArrayList<RetrofitCreateListener>()
    private val clients = LinkedList<RetrofitClient>()
    fun addRetrofitCreateListener(back: RetrofitCreateListener) {
        synchronized(lock) {
            clients.forEach {
                try {
                    if (back.onCreate(it)) {
                        // A true result during replay means this listener is never registered.
                        return
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            this.callbacks.add(back)
        }
    }

    fun clear(){
        synchronized(lock){
            callbacks.clear()
        }
    }

    internal fun onRetrofitCreate(client: RetrofitClient) {

        clients.add(client)

        // Listeners to drop are collected first, since removing them inside forEach would break
        // the iteration.
        val set = HashSet<RetrofitCreateListener>()
        synchronized(lock) {
            callbacks.forEach {
                try {
                    if (it.onCreate(client)) {
                        set.add(it)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            set.forEach {
                callbacks.remove(it)
            }
        }
    }
}
