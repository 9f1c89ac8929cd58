/*
 * Callback that receives the list index of a clicked name span.
 */
package com.bririzo.ecloundmome_te.view.custom.praise;

public interface ISpanClick
{
    void onClick(int position);
}
