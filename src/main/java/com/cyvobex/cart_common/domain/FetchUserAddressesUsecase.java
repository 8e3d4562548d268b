/*
 * Holds a UserAddressRepo that is injected and checked for null at construction. It inherits the
 * envelope-unwrapping helpers of BaseCartUseCase but declares no operations of its own.
 */
package com.cyvobex.cart_common.domain;

import com.cyvobex.cart_common.domain.repository.UserAddressRepo;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FetchUserAddressesUsecase extends BaseCartUseCase {

    @NotNull
    private final UserAddressRepo userAddressRepo;

    @Inject
    public FetchUserAddressesUsecase(@NotNull UserAddressRepo userAddressRepo) {
        super();
        Intrinsics.checkNotNullParameter(userAddressRepo, "userAddressRepo");
        this.userAddressRepo = userAddressRepo;
    }

}
