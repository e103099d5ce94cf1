package com.fentedex.libpicredraw.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;

import java.util.List;

/**
 * Captures List<IxnoZaHistoryEntity> so Gson keeps the element type when parsing a JSON array.
 */
class MellaZoRedrawHistoryFragment$12 extends TypeToken<List<IxnoZaHistoryEntity>> {
        public MellaZoRedrawHistoryFragment$12() {}
    }
