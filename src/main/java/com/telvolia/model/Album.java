/*
 * Holds no fields or methods; each subclass sets its own serialVersionUID to 1L.
 */
package com.telvolia.model;

import java.io.Serializable;

/**
 * Base of every model kept in the app's lists, so that one list type holds them all and an item
 * can be passed as a Serializable extra.
 */
public class Album implements Serializable {

    private static final long serialVersionUID = 1L;
}
