/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.bririzo.ecloundmome_te.view.custom;

public class TakePhotoLayout
{
}
