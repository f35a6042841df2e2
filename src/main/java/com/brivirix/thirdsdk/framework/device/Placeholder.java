/*
 * Declares an empty class with no fields or methods.
 */
package com.brivirix.thirdsdk.framework.device;

public class Placeholder {
}
