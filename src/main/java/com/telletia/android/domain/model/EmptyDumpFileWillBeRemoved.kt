/*
 * Declares an empty class with no properties, methods or behaviour.
 */
package com.telletia.android.domain.model

class EmptyDumpFileWillBeRemoved
