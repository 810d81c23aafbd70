// Stand-in for com.iflytek.sparkchain.core.ast.ASTCallbacks (the iFlytek SparkChain speech/LLM SDK, not served by a registry): what a speech-translation session reports.
package com.iflytek.sparkchain.core.ast;

public interface ASTCallbacks {
    void onResult(AST.ASTResult result, Object usrTag);

    void onError(AST.ASTError error, Object usrTag);
}
