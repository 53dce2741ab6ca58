/*
 * Lays out arbitrary composable content centered inside a ConstraintLayout, with up to four
 * optional decorative images pinned to its top, start, bottom and end edges. Each image is
 * constrained only to the parent, never to the content box, so images overlap the content rather
 * than pushing it aside. A null drawable id skips that image entirely, and a null margin gives the
 * same placement with no inset.
 */
package com.telletia.android.presentation.feature.util

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Each margin only affects the image on the same side; a margin passed without its drawable has no
 * effect.
 */
@Composable
fun DrawableWrapper(
    modifier: Modifier = Modifier,
    @DrawableRes drawableTop: Int? = null,
    drawableTopMargin: Dp? = null,
    @DrawableRes drawableStart: Int? = null,
    drawableStartMargin: Dp? = null,
    @DrawableRes drawableBottom: Int? = null,
    drawableBottomMargin: Dp? = null,
    @DrawableRes drawableEnd: Int? = null,
    drawableEndMargin: Dp? = null,
    content: @Composable () -> Unit
) {
    ConstraintLayout(modifier) {
        // All five references are created even when some drawables are null, because destructuring
        // needs a fixed count.
        val (startRef, topRef, bottomRef, endRef, boxRef) = createRefs()
        // Linking all four edges to the parent centers the content both horizontally and
        // vertically in whatever space the modifier gives the layout.
        Box(
            modifier = Modifier.constrainAs(boxRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        ) {
            content()
        }
        drawableTop?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.constrainAs(topRef) {
                    // The margin insets only the top edge, while linking start and end to the
                    // parent keeps the image horizontally centered.
                    drawableTopMargin?.let { margin ->
                        top.linkTo(parent.top, margin = margin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    } ?: kotlin.run {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                }
            )
        }

        drawableStart?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.constrainAs(startRef) {
                    // Top and bottom links center this image vertically, and the margin pushes it
                    // in from the start edge, which flips to the right in right-to-left layouts.
                    drawableStartMargin?.let { margin ->
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, margin = margin)
                    } ?: kotlin.run {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                }
            )
        }

        drawableBottom?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.constrainAs(bottomRef) {
                    // This mirrors the top image: it is centered horizontally and inset from the
                    // bottom when a margin is given.
                    drawableBottomMargin?.let { margin ->
                        bottom.linkTo(parent.bottom, margin = margin)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    } ?: kotlin.run {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                }
            )
        }

        drawableEnd?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.constrainAs(endRef) {
                    // This mirrors the start image: it is centered vertically and inset from the
                    // end edge.
                    drawableEndMargin?.let { margin ->
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end, margin = margin)
                    } ?: kotlin.run {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                }
            )
        }
    }
}
