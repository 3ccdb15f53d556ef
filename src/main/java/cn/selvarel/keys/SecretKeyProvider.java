/*
 * Supplies a fresh symmetric key on demand, implemented inline by lambdas.
 */
package cn.selvarel.keys;

import javax.crypto.SecretKey;

/**
 * 生成对称密钥
 */
public interface SecretKeyProvider
{
    public SecretKey generateKey();
}
