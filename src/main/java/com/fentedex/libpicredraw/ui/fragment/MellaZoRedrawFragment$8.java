/*
 * Captures List<RedrawStyleEntity> as a Gson type token so that list parsing keeps the element
 * type.
 */
package com.fentedex.libpicredraw.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.fentedex.libpicredraw.entities.RedrawStyleEntity;

import java.util.List;

class MellaZoRedrawFragment$8 extends TypeToken<List<RedrawStyleEntity>> {
        public MellaZoRedrawFragment$8() {}

}
