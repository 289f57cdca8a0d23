/*
 * Holds one IAnalysis implementation, which stays null until initAnalysisModule stores one.
 */
package com.xy.common.module

class XModule {
    var analysisImp: IAnalysis? = null

    fun initAnalysisModule(imp: IAnalysis) {
        this.analysisImp = imp
    }
}
