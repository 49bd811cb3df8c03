/*
 * Declares an empty class with no fields or methods.
 */
package org.lorvaria.mediation.kwad.adapter;

public class KwadSdk {
}
