package com.selviro.ai.viewmodel;

import com.selviro.ai.data.SimulInterpListItem;

import java.util.List;

import vb.a_2;

/**
 * Subclassed only to fix List<SimulInterpListItem> as the type argument.
 */
class SimulInterpListTypeToken2 extends a_2<List<SimulInterpListItem>> {
    public SimulInterpListTypeToken2() {}
}
