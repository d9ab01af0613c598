/* Stand-in for Facebook Audience Network's AdView: AddtextActivity only names it in a field. */
package com.facebook.ads;

public class AdView {
}
