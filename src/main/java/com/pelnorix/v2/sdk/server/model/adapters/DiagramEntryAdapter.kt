/*
 * Converts server diagram entries to SDK DiagramEntity objects, copying date and value and keeping
 * order; a null array yields an empty array, never null.
 */
package com.pelnorix.v2.sdk.server.model.adapters

import com.pelnorix.v2.sdk.server.model.DiagramEntry
import com.pelnorix.v2.sdk.server.model.sdk.DiagramEntity

object DiagramEntryAdapter {

    fun toDiagramEntry(entry: DiagramEntry): DiagramEntity {
        return DiagramEntity(entry.date, entry.value)
    }

    fun toDiagramEntries(entries: Array<DiagramEntry>?): Array<DiagramEntity> {
        return entries?.let { Array(entries.size) { index -> toDiagramEntry(entries[index]) } } ?: emptyArray()
    }

}
