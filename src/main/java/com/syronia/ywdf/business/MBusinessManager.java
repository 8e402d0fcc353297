/*
 * Declares an empty class with no fields or methods.
 */
package com.syronia.ywdf.business;

public class MBusinessManager
{
}
